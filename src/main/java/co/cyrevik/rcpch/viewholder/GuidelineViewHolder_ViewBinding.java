/*
 * Butter Knife binding for GuidelineViewHolder: the constructor looks up the row's TextView and
 * stores it in the holder, and unbind nulls that field again.
 */
package co.cyrevik.rcpch.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

/**
 * Binds tvGroupName. The constructor throws if the row layout lacks R.id.tvGroupName.
 */
public class GuidelineViewHolder_ViewBinding implements Unbinder {
  private GuidelineViewHolder target;

  public GuidelineViewHolder_ViewBinding(GuidelineViewHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidelineViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
