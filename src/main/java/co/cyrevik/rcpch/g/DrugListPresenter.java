package co.cyrevik.rcpch.g;

import android.content.Context;

import h.j;
import h.k;

import java.util.List;

import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.network.ApiClient;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.h.DrugListView;
import rx.schedulers.Schedulers;

public class DrugListPresenter {

    private DrugListView view;
    private k subscription;

    public void attachView(DrugListView view){
        this.view = view;
    }

    /**
     * loadDrugs must have run first, because subscription is read here.
     */
    public void detachView(){
        this.view = null;
        if (subscription.d()) {
            subscription.f();
        }
    }

    /**
     * Each fresh list is saved to preferences before it is shown, and the Throwable callback shows
     * the last saved list instead. Results that arrive after detachView skip the view but are
     * still saved.
     */
    public void loadDrugs(final Context context){
        subscription = ApiClient.getInstance().getGuidelines()
                .f(h.l.b.a_2.b())
                .m(Schedulers.io())
                .k(new j<List<GuidelineCategory>>() {
                    @Override
                    public void c() {

                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            List<GuidelineCategory> savedGuideLines = AppPreferences.getInstance(context).getGuidelines();
                            view.showDrugs(savedGuideLines);
                        }
                    }

                    @Override
                    public void g(List<GuidelineCategory> guidelineCategories) {
                        AppPreferences.getInstance(context).saveGuidelines(guidelineCategories);
                        if (view != null) {
                            view.showDrugs(guidelineCategories);
                        }
                    }
                });
    }
}
