/*
 * Loads the supplement list for an attached DoseListView, fetching it through ApiClient on an io
 * thread and delivering results on the main thread. Each successful list is saved to
 * AppPreferences before it is shown, and on any error the last saved list is shown instead.
 * attachView must come before loadSupplements, which calls showLoading on the view at once.
 * detachView clears the view so later callbacks skip display.
 */
package co.cyrevik.rcpch.g;

import android.content.Context;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.network.ApiClient;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.h.DoseListView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoseListPresenter {

    private DoseListView view;
    private Subscription subscription;

    public void attachView(DoseListView view) {
        this.view = view;
    }

    /**
     * loadSupplements must have run first, because subscription is read here.
     */
    public void detachView(){
        this.view = null;
        if (subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void loadSupplements(final Context context) {
        view.showLoading();
        subscription = ApiClient.getInstance().getSupplements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<GuidelineTopic>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Falls back to the list stored by an earlier successful onNext.
                            List<GuidelineTopic> supplementList = AppPreferences.getInstance(context).getSupplements();
                            view.showSupplements(supplementList);
                        }
                    }

                    @Override
                    public void onNext(List<GuidelineTopic> supplementList) {
                        // Saving happens before the null check, so a result that arrives after
                        // detachView still refreshes the cache for the next error fallback.
                        AppPreferences.getInstance(context).saveSupplements(supplementList);
                        if (view != null) {
                            view.showSupplements(supplementList);
                        }
                    }
                });
    }

}
