/*
 * Wires the terms and start text views of the root to SplashActivity's onTandCClick and
 * onStartClick through debouncing click listeners. Each view is kept in a field so unbind can
 * remove its listener later. Unbinding twice throws IllegalStateException.
 */
package co.cyrevik.rcpch.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View termsView;

  private View startView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this view; the description string names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_term_and_condition, "method 'onTandCClick'");
    termsView = view;
    // The anonymous listener calls the final constructor parameter, not the field, so clearing the
    // field in unbind does not stop it on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTandCClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onStartClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing both listeners is what actually stops clicks from reaching the activity after
    // unbinding.
    termsView.setOnClickListener(null);
    termsView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
