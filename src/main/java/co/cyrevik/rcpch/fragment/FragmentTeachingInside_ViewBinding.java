/*
 * Binds the RecyclerView and the message TextView of a FragmentTeachingInside by id when its
 * layout is inflated, and nulls both fields in unbind. A second call to unbind throws
 * IllegalStateException.
 */
package co.cyrevik.rcpch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class FragmentTeachingInside_ViewBinding implements Unbinder {
  private FragmentTeachingInside target;

  public FragmentTeachingInside_ViewBinding(FragmentTeachingInside target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentTeachingInside target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvMessage = null;
  }
}
