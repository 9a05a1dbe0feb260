/*
 * Binds the pod's three child views by id, throwing if any is missing or of another type, and
 * reads the retry label from the view's resources; unbind() clears the views but leaves the string
 * set.
 */
package co.cyrevik.rcpch.component;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class EmptyErrorViewPod_ViewBinding implements Unbinder {
  private EmptyErrorViewPod target;

  public EmptyErrorViewPod_ViewBinding(EmptyErrorViewPod target, View source) {
    this.target = target;

    target.layoutMsg = Utils.findRequiredViewAsType(source, R.id.linearMessage, "field 'layoutMsg'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMsg'", TextView.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btnMessage, "field 'btnMsg'", Button.class);
    // The string is read once, at binding time.
    target.btnRetryMsg = source.getContext().getResources().getString(R.string.btn_retry);
  }

  @Override
  public void unbind() {
    EmptyErrorViewPod target = this.target;
    // unbind() may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMsg = null;
    target.tvMsg = null;
    target.btnMsg = null;
  }
}
