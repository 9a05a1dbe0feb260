/*
 * Binds the fragment's rv to a SmartRecyclerView and tvMessage to a TextView from the given view,
 * failing if either id is absent or has another type. Unbind nulls both fields and throws if it is
 * called again.
 */
package co.cyrevik.rcpch.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.component.SmartRecyclerView;

public class FragmentGuidelineInside_ViewBinding implements Unbinder {
  private FragmentGuidelineInside target;

  public FragmentGuidelineInside_ViewBinding(FragmentGuidelineInside target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SmartRecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentGuidelineInside target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvMessage = null;
  }
}
