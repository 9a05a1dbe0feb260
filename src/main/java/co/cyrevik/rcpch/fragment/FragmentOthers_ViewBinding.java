/*
 * Binds the rbMyanmar radio button of a FragmentOthers from the inflated layout by id. unbind
 * clears that field again and throws if the binding was already cleared.
 */
package co.cyrevik.rcpch.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class FragmentOthers_ViewBinding implements Unbinder {
  private FragmentOthers target;

  public FragmentOthers_ViewBinding(FragmentOthers target, View source) {
    this.target = target;

    target.rbMyanmar = Utils.findRequiredViewAsType(source, R.id.rbMyanmar, "field 'rbMyanmar'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentOthers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMyanmar = null;
  }
}
