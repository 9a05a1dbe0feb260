/*
 * Adapter holding a list of W items; for each bound position it hands the item to a BaseViewHolder
 * and asks it to draw itself, so subclasses only create view holders.
 */
package co.cyrevik.rcpch.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T extends BaseViewHolder, W> extends RecyclerView.Adapter<T> {

    /**
     * Starts empty, so getItemCount() returns 0 before setItems.
     */
    private List<W> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<W> items) {
        // The list is kept by reference, not copied. Passing null makes getItemCount() throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final T holder, int position) {
        // setItem must come before bindView, which renders the holder's item.
        holder.setItem(items.get(position));
        holder.bindView();
    }
}
