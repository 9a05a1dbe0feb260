/*
 * Receives the categories DrugListPresenter loads, whether fetched or from the saved copy.
 */
package co.cyrevik.rcpch.h;

import java.util.List;

import co.cyrevik.rcpch.data.GuidelineCategory;

public interface DrugListView {

    void showGuidelines(List<GuidelineCategory> categories);
}
