/*
 * View holder that binds annotated views in its item view at construction and stores the current
 * item for a subclass's bindView to render.
 */
package co.cyrevik.rcpch.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder  {

    public T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected abstract void bindView();

    protected void setItem(T item) {
        this.item = item;
    }
}
