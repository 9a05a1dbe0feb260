/*
 * Recycler view that swaps itself with a separate empty view. Whenever its adapter is replaced or
 * reports a full data change, it shows the empty view and hides itself if there is no adapter or
 * no items, and does the reverse otherwise.
 */
package co.cyrevik.rcpch.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SmartRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only onChanged is overridden, so range notifications such as item inserts don't update the
     * empty state; notifyDataSetChanged, as in BaseRecyclerAdapter.setItems, does.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }
    };

    public SmartRecyclerView(Context context) {
        super(context);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateEmptyState() {
        Adapter adapter = getAdapter();
        boolean emptyViewVisible = adapter == null || adapter.getItemCount() == 0;
        // Without an empty view nothing changes, not even this view's visibility; INVISIBLE keeps
        // the hidden view's space.
        if (emptyView != null) {
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.INVISIBLE);
            setVisibility(emptyViewVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {

        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering stops a replaced adapter from toggling visibility later.
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyState();
    }

    /**
     * Doesn't refresh state itself; set it before setAdapter, or visibility waits for the next
     * change.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
