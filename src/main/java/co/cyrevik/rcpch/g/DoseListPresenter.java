package co.cyrevik.rcpch.g;

import android.content.Context;

import h.j;
import h.k;

import java.util.List;

import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.network.ApiClient;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.h.DoseListView;
import rx.schedulers.Schedulers;

public class DoseListPresenter {

    private DoseListView view;
    private k subscription;

    public void attachView(DoseListView view) {
        this.view = view;
    }

    /**
     * loadDoses must have run first, because subscription is read here.
     */
    public void detachView(){
        this.view = null;
        if (subscription.d()) {
            subscription.f();
        }
    }

    /**
     * attachView must come first, because showLoading is called on view without a null check.
     * Fresh topics are saved as supplements and shown, and the Throwable callback shows the saved
     * ones instead.
     */
    public void loadDoses(final Context context) {
        view.showLoading();
        subscription = ApiClient.getInstance().getDrugs()
                .f(h.l.b.a_2.b())
                .m(Schedulers.io())
                .k(new j<List<GuidelineTopic>>() {
                    @Override
                    public void c() {

                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            List<GuidelineTopic> supplementList = AppPreferences.getInstance(context).getSupplements();
                            view.showDoses(supplementList);
                        }
                    }

                    @Override
                    public void g(List<GuidelineTopic> supplementList) {
                        AppPreferences.getInstance(context).saveSupplements(supplementList);
                        if (view != null) {
                            view.showDoses(supplementList);
                        }
                    }
                });
    }

}
