/*
 * Fills FragmentTeaching's tab layout, view pager, overlay, progress bar and swipe-refresh fields
 * from the inflated layout, failing if a required id is missing or has another view type. unbind
 * nulls the same fields. FragmentTeaching's showSupplements and showLoading use these fields, so
 * they must not run after unbind.
 */
package co.cyrevik.rcpch.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class FragmentTeaching_ViewBinding implements Unbinder {
  private FragmentTeaching target;

  public FragmentTeaching_ViewBinding(FragmentTeaching target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'viewPager'", ViewPager.class);
    // The overlay is bound as a plain View, with no type check.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before the fields are cleared makes this binding single-use: a second call
    // hits the check and throws.
    FragmentTeaching target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewOverlay = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
