/*
 * Loads guideline categories for an attached DrugListView, fetching through ApiClient on an io
 * thread and delivering on the main thread. Each successful list is saved to AppPreferences and
 * then shown; on an error the previously saved list is shown instead. Unlike the dose list flow,
 * no loading call is made before the fetch. detachView nulls the view so callbacks arriving
 * afterwards only update the cache.
 */
package co.cyrevik.rcpch.g;

import android.content.Context;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.network.ApiClient;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.h.DrugListView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrugListPresenter {

    private DrugListView view;
    private Subscription subscription;

    public void attachView(DrugListView view){
        this.view = view;
    }

    /**
     * loadGuidelines must have run first, because subscription is read here.
     */
    public void detachView(){
        this.view = null;
        if (subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Can run before attachView, since the view is read only inside the callbacks, and each of
     * those checks it for null.
     */
    public void loadGuidelines(final Context context){
        subscription = ApiClient.getInstance().getGuidelines()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<GuidelineCategory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            List<GuidelineCategory> savedGuideLines = AppPreferences.getInstance(context).getGuidelines();
                            view.showGuidelines(savedGuideLines);
                        }
                    }

                    @Override
                    public void onNext(List<GuidelineCategory> guidelineCategories) {
                        // The cache is written even with no view attached, so the next failed
                        // fetch can still show this list.
                        AppPreferences.getInstance(context).saveGuidelines(guidelineCategories);
                        if (view != null) {
                            view.showGuidelines(guidelineCategories);
                        }
                    }
                });
    }
}
