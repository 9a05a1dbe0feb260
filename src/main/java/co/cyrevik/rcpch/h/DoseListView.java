package co.cyrevik.rcpch.h;

import java.util.List;

import co.cyrevik.rcpch.data.GuidelineTopic;

public interface DoseListView {
    /**
     * Called before every load, ahead of the showSupplements result.
     */
    void showLoading();
    void showSupplements(List<GuidelineTopic> supplementList);
}
