/*
 * Recycler adapter that inflates item_guideline rows and wraps each one in a GuidelineViewHolder
 * to show a GuidelineGroup.
 */
package co.cyrevik.rcpch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseRecyclerAdapter;
import co.cyrevik.rcpch.data.GuidelineGroup;
import co.cyrevik.rcpch.viewholder.GuidelineViewHolder;

public class GuidelineAdapter extends BaseRecyclerAdapter<GuidelineViewHolder, GuidelineGroup> {

    @Override
    public GuidelineViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new GuidelineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guideline, parent, false));
    }
}
