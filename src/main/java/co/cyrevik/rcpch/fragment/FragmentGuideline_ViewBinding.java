/*
 * Wires a FragmentGuideline's view fields to views found in an inflated layout, and later releases
 * them. The constructor looks up each id in source and assigns the view to the matching field on
 * the target. unbind nulls the same fields so the fragment stops holding the views. The same five
 * ids and field names are bound for FragmentTeaching in FragmentTeaching_ViewBinding.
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

public class FragmentGuideline_ViewBinding implements Unbinder {
  private FragmentGuideline target;

  public FragmentGuideline_ViewBinding(FragmentGuideline target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'viewPager'", ViewPager.class);
    // viewOverlay is bound as a plain View, so no type is checked for it.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second unbind call fails with IllegalStateException instead of clearing twice.
    FragmentGuideline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewOverlay = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
