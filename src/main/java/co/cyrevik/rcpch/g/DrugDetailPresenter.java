/*
 * Attach and detach hooks for a DrugDetailView; both are empty and keep no state.
 */
package co.cyrevik.rcpch.g;

import co.cyrevik.rcpch.h.DrugDetailView;

public class DrugDetailPresenter {

    public void attachView(DrugDetailView view){

    }

    public void detachView(){

    }
}
