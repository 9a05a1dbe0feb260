/*
 * Wires OnboardingActivity's btnStart view to call next() on the activity, and removes that
 * listener on unbind.
 */
package co.cyrevik.rcpch.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  private View startView;

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'next'");
    startView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a double
    // tap does not run next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    // The listener holds the captured target itself, so it is removed here to stop clicks reaching
    // the activity after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
