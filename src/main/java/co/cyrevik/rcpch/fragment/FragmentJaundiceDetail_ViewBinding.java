/*
 * Wires a FragmentJaundiceDetail's thirteen view fields to views in its inflated layout and clears
 * them again. The fields cover two LineChart views from the charting library, two text views, four
 * VerticalTextView side labels, a bottom label for each chart, the LinearLayout around the second
 * chart, and two further labels. The constructor finds each one by id in source and assigns it to
 * the target. unbind nulls every one of the same fields, after which the fragment holds no views.
 */
package co.cyrevik.rcpch.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.utils.VerticalTextView;

import com.github.mikephil.charting.charts.LineChart;

public class FragmentJaundiceDetail_ViewBinding implements Unbinder {
  private FragmentJaundiceDetail target;

  /**
   * Each lookup fails if its id is absent from source or the view has another type. The layout
   * must therefore contain all thirteen views, including the second chart's container and both
   * extra labels.
   */
  public FragmentJaundiceDetail_ViewBinding(FragmentJaundiceDetail target, View source) {
    this.target = target;

    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'mChart1'", LineChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'mChart2'", LineChart.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.vtvChart1Left = Utils.findRequiredViewAsType(source, R.id.vtvChart1Left, "field 'vtvChart1Left'", VerticalTextView.class);
    target.vtvChart1Right = Utils.findRequiredViewAsType(source, R.id.vtvChart1Right, "field 'vtvChart1Right'", VerticalTextView.class);
    target.vtvChart2Left = Utils.findRequiredViewAsType(source, R.id.vtvChart2Left, "field 'vtvChart2Left'", VerticalTextView.class);
    target.vtvChart2Right = Utils.findRequiredViewAsType(source, R.id.vtvChart2Right, "field 'vtvChart2Right'", VerticalTextView.class);
    target.tvChart1Bottom = Utils.findRequiredViewAsType(source, R.id.tvChart1Bottom, "field 'tvChart1Bottom'", TextView.class);
    target.tvChart2Bottom = Utils.findRequiredViewAsType(source, R.id.tvChart2Bottom, "field 'tvChart2Bottom'", TextView.class);
    target.layoutChart2 = Utils.findRequiredViewAsType(source, R.id.layoutChart2, "field 'layoutChart2'", LinearLayout.class);
    target.tvLabel1OlderChild = Utils.findRequiredViewAsType(source, R.id.tvLabel1OlderChild, "field 'tvLabel1OlderChild'", TextView.class);
    target.tvLabel2OlderChild = Utils.findRequiredViewAsType(source, R.id.tvLabel2OlderChild, "field 'tvLabel2OlderChild'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentJaundiceDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a repeated unbind is rejected by the check
    // above rather than nulling the fields again.
    this.target = null;

    target.mChart1 = null;
    target.mChart2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.vtvChart1Left = null;
    target.vtvChart1Right = null;
    target.vtvChart2Left = null;
    target.vtvChart2Right = null;
    target.tvChart1Bottom = null;
    target.tvChart2Bottom = null;
    target.layoutChart2 = null;
    target.tvLabel1OlderChild = null;
    target.tvLabel2OlderChild = null;
  }
}
