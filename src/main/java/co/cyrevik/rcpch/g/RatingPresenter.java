/*
 * Attach and detach hooks for a RatingView; both are empty and keep no state.
 */
package co.cyrevik.rcpch.g;

import co.cyrevik.rcpch.h.RatingView;

public class RatingPresenter {

    public void attachView(RatingView view){

    }

    public void detachView(){

    }
}
