/*
 * Binds the listing fragment's rv field to the RecyclerView with id rv in the given view and
 * clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package co.cyrevik.rcpch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class FragmentDrugsListing_ViewBinding implements Unbinder {
  private FragmentDrugsListing target;

  public FragmentDrugsListing_ViewBinding(FragmentDrugsListing target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentDrugsListing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
