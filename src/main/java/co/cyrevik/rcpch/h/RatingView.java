/*
 * Declares no methods; RatingPresenter takes it in attachView without using it.
 */
package co.cyrevik.rcpch.h;

public interface RatingView {

}
