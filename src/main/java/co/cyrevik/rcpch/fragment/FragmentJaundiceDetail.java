/*
 * Shows neonatal jaundice threshold charts built from the hosting activity's intent extras:
 * gestation, age, bilirubin, a unit string and a multiplier. initViews applies shared chart
 * settings, reads the extras, then picks one of four gestation bands. The bands for 28–34 weeks
 * fill one chart with an exchange-transfusion line, a phototherapy line and the user's point. At
 * 35 weeks and above a second chart is shown too, and both get multi-piece curves. Each configure
 * method sets axis ranges and label formatters, then calls one load method that builds the line
 * data sets. The multiplier field is assigned before any configure call; it scales curve values
 * and left-axis bounds, and the left-axis formatters read it again when they draw.
 */
package co.cyrevik.rcpch.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.g.DrugDetailPresenter;
import co.cyrevik.rcpch.h.DrugDetailView;
import co.cyrevik.rcpch.utils.VerticalTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as the DrugDetailView attached to the presenter. The charts themselves are built entirely
 * inside initViews from the intent extras, with no other input.
 */
public class FragmentJaundiceDetail extends BaseFragment implements DrugDetailView {

    /**
     * Created and attached in onCreate, and detached in onDestroyView.
     */
    DrugDetailPresenter presenter;

    /**
     * Title above the first chart. Its text depends on the gestation band chosen in initViews.
     */
    @BindView(R.id.tv1) TextView tv1;
    /**
     * Second title. It is visible only in the 35-weeks-and-above branch and set to GONE in the
     * three lower bands.
     */
    @BindView(R.id.tv2) TextView tv2;
    /**
     * Bottom axis titles for the two charts. Chart1's is set for every band, chart2's only when
     * chart2 is shown.
     */
    @BindView(R.id.tvChart1Bottom) TextView tvChart1Bottom;
    @BindView(R.id.tvChart2Bottom) TextView tvChart2Bottom;
    /**
     * Rotated axis titles placed at the left and right sides of each chart.
     */
    @BindView(R.id.vtvChart1Left) VerticalTextView vtvChart1Left;
    @BindView(R.id.vtvChart1Right) VerticalTextView vtvChart1Right;
    @BindView(R.id.vtvChart2Left) VerticalTextView vtvChart2Left;
    @BindView(R.id.vtvChart2Right) VerticalTextView vtvChart2Right;
    /**
     * mChart1 is used by every band. mChart2 is configured only when gestation is 35 or more.
     */
    @BindView(R.id.lineChart1) LineChart mChart1;
    @BindView(R.id.lineChart2) LineChart mChart2;
    /**
     * Container for the second chart and its titles. The three lower bands hide it, so only chart1
     * shows there.
     */
    @BindView(R.id.layoutChart2) LinearLayout layoutChart2;
    /**
     * Extra labels next to the charts, made visible only in the 35-and-above branch.
     */
    @BindView(R.id.tvLabel1OlderChild) TextView tvLabel1OlderChild;
    @BindView(R.id.tvLabel2OlderChild) TextView tvLabel2OlderChild;

    // unit multiplier for the threshold curves, read from the intent (1 keeps the plain values)
    float multiplier = 1f;

    /**
     * presenter is null until onCreate runs, and onDestroyView calls detachView on it, so onCreate has to run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DrugDetailPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views the @BindView fields above refer to by id.
        return R.layout.fragment_jaundice_detail;
    }

    @Override
    protected void initViews() {

        // Both charts are static: no touch, drag or scaling, no description text, and a grid
        // background is drawn behind the plot.
        mChart1.setDrawGridBackground(true);
        mChart1.getDescription().setEnabled(false);
        mChart1.setTouchEnabled(false);
        mChart1.setDragEnabled(false);
        mChart1.setScaleEnabled(false);

        mChart2.setDrawGridBackground(true);
        mChart2.getDescription().setEnabled(false);
        mChart2.setTouchEnabled(false);
        mChart2.setDragEnabled(false);
        mChart2.setScaleEnabled(false);

        // Chart1's legend stacks entries vertically, centred above the plot and outside the
        // drawing area. The 35-and-above branch later turns it off.
        Legend l = mChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXOffset(10f);
        l.setYOffset(10f);
        l.setYEntrySpace(5f);
        l.setTextSize(8f);

        // get extras
        int gestation = getActivity().getIntent().getIntExtra("gestation", 0);
        float age = getActivity().getIntent().getFloatExtra("age", 0);
        float bilirubin = getActivity().getIntent().getFloatExtra("bilirubin", 0);
        String unit = getActivity().getIntent().getStringExtra("unit");
        // Must be assigned before any configure or load call, because those read the field when
        // they build entries and axis bounds. The left-axis formatters read it again later, each
        // time labels are drawn.
        multiplier = getActivity().getIntent().getFloatExtra("multiplier", 1);

        // set axis labels
        tvChart1Bottom.setText("Days from Birth");

        // Bands are inclusive whole weeks: 28–30, 31–32, 33–34, and 35 up. Example: gestation 32
        // fails the first test (32 > 30) and passes the second, so configureChart1Mid runs. Below
        // 28 no branch runs, and the charts keep only the shared settings from above.
        if(gestation >= 28 && gestation <= 30) {
            // gestation: 28 - 30
            tv1.setText("(Adopted) Treatment Threshold Graph for Babies with Neonatal Jaundice");
            // Hides the second title. Together with hiding layoutChart2 below, this leaves chart1
            // as the only chart on screen.
            tv2.setVisibility(View.GONE);

            vtvChart1Left.setText(String.format("Total serum bilirubin (%s)", unit));
            vtvChart1Left.setText("Total serum bilirubin (micromol/litre)");
            layoutChart2.setVisibility(View.GONE);
            // Right-axis title for chart1's second scale, which the configure methods give a fixed
            // range.
            vtvChart1Right.setText("mg/dL");

            // Early band: before scaling, the exchange line reaches 280 by day 3 and the
            // phototherapy line reaches 180.
            configureChart1Early(bilirubin, age);

        } else if(gestation >30 && gestation <= 32){
            // gestation: 31 - 32
            tv1.setText("(Adopted) Treatment Threshold Graph for Babies with Neonatal Jaundice");
            // Same titles and visibility as the first band. Only the threshold values loaded into
            // chart1 differ.
            tv2.setVisibility(View.GONE);

            vtvChart1Left.setText("Total serum bilirubin (micromol/litre)");
            layoutChart2.setVisibility(View.GONE);
            vtvChart1Right.setText("mg/dL");

            // Middle band: plateaus at 300 for exchange and 200 for phototherapy, before scaling.
            configureChart1Mid(bilirubin, age);

        } else if (gestation > 32 && gestation <= 34){
            // gestation: 33 - 34
            tv1.setText("(Adopted) Treatment Threshold Graph for Babies with Neonatal Jaundice");
            tv2.setVisibility(View.GONE);

            vtvChart1Left.setText("Total serum bilirubin (micromol/litre)");
            layoutChart2.setVisibility(View.GONE);
            vtvChart1Right.setText("mg/dL");

            // Late band: plateaus at 320 for exchange and 220 for phototherapy, before scaling.
            configureChart1Late(bilirubin, age);

        } else if (gestation >= 35){
            // gestation >=35
            tvChart2Bottom.setText("Days from Birth");
            // Both legends are turned off, so the labels given to the risk and phototherapy data
            // sets are not drawn. The two OlderChild text views are made visible at the end of
            // this branch.
            mChart1.getLegend().setEnabled(false);
            mChart2.getLegend().setEnabled(false);

            tv1.setText("(Adopted) Phototherapy for Babies with Neonatal Jaundice");
            // Shows the second title and container, which the lower bands hide.
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("(Adopted) Exchange Transfusion Guide for Babies with Neonatal Jaundice");
            layoutChart2.setVisibility(View.VISIBLE);

            // The unit extra has to be present on this path, because equals is called on it. With
            // a non-empty unit both left titles are set. With an empty unit they keep their layout
            // text.
            if(!unit.equals("")) {
                vtvChart1Left.setText("Total serum bilirubin (micromol/litre)");
                vtvChart2Left.setText("Total serum bilirubin (micromol/litre)");
            }
            vtvChart1Right.setText("mg/dL");

            // Chart1 gets the three risk curves and chart2 the phototherapy curves. Each call
            // touches only its own chart, so their order does not matter.
            configureChart1Older(bilirubin, age);
            configureChart2(bilirubin, age);

            tvLabel1OlderChild.setVisibility(View.VISIBLE);
            tvLabel2OlderChild.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets chart1 to days 0–14 on x, 0–550 (scaled) on the left axis and a fixed 0–32 on the right
     * axis, then loads the early threshold lines. configureChart1Mid and configureChart1Late
     * repeat these axis settings and differ only in the load method they call.
     */
    private void configureChart1Early(float bilirubin, float age){

        XAxis xAxis = mChart1.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        // With the x range fixed at 0–14, every threshold line, which runs to day 14, spans the
        // full width.
        xAxis.setAxisMaximum(14);
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forcing 15 labels over 0–14 places one label on each whole day.
        xAxis.setLabelCount(15, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {

                // The pattern object is rebuilt on every call, that is, once per label drawn.
                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");

                // Zero returns an empty string, so the origin gets no day label. Any other value
                // is formatted and given a D suffix.
                if (v != 0)
                    return (numberFormat.format(v))+"D";
                return "";
            }
        });

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // The top of the left axis follows the multiplier so the scaled curves still fit. With
        // multiplier 0.5 the top is 275. The reading is not scaled, so it is placed against this
        // scaled axis as given.
        leftAxis.setAxisMaximum(550f*multiplier);
        leftAxis.setAxisMinimum(0);
        // 12 forced labels over 0–550 give 11 gaps of 50 at multiplier 1.
        leftAxis.setLabelCount(12, true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The float test is exact: only a multiplier of exactly 1 picks the first pattern,
                // and any other value uses the second. Zero returns an empty label in both
                // branches.
                if(multiplier == 1) {
                    DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                    if (v != 0)
                        return (numberFormat.format(v));
                } else {
                    DecimalFormat numberFormat = new DecimalFormat("##0.5");
                    if (v != 0)
                        return (numberFormat.format(v));
                }
                return "";
            }
        });

        // right Y
        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        // The right range is fixed and does not follow the multiplier. 12 forced labels over 0–32
        // step by 32/11, about 2.9.
        rightAxis.setAxisMaximum(32);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(12, true);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                // Zero is blank here as well, so neither y axis labels the origin.
                if(v != 0)
                    return (numberFormat.format(v));
                return "";
            }
        });

        leftAxis.setDrawLimitLinesBehindData(true);

        Legend l = mChart1.getLegend();
        // Enables the right axis so its scale is drawn beside the plot.
        mChart1.getAxisRight().setEnabled(true);

        // add data
        loadEarlyTreatmentLines(bilirubin, age);

        // Legend entries for this chart's sets are drawn as short line samples rather than boxes.
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Same axis setup as configureChart1Early: 0–14 days, 0–550 scaled on the left, 0–32 fixed on
     * the right. It then loads the middle-band lines.
     */
    private void configureChart1Mid(float bilirubin, float age){

        XAxis xAxis = mChart1.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        // The x range again ends at day 14, where the threshold lines built by
        // loadMidTreatmentLines end.
        xAxis.setAxisMaximum(14);
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(15, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {

                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");

                if (v != 0)
                    return (numberFormat.format(v))+"D";
                return "";
            }
        });

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // The scaled top of 550 leaves room above the 300 plateau. At multiplier 1 the plateau
        // sits a little above half the axis height.
        leftAxis.setAxisMaximum(550f*multiplier);
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(12, true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                if(multiplier == 1) {
                    DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                    if (v != 0)
                        return (numberFormat.format(v));
                } else {
                    DecimalFormat numberFormat = new DecimalFormat("##0.5");
                    if (v != 0)
                        return (numberFormat.format(v));
                }
                return "";
            }
        });

        // right Y
        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMaximum(32);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(12, true);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                if(v != 0)
                    return (numberFormat.format(v));
                return "";
            }
        });

        leftAxis.setDrawLimitLinesBehindData(true);

        Legend l = mChart1.getLegend();
        // As in the early method, the right axis is enabled after configuration and before the
        // data is loaded.
        mChart1.getAxisRight().setEnabled(true);

        // add data
        loadMidTreatmentLines(bilirubin, age);

        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Same axis setup again, followed by the late-band lines.
     */
    private void configureChart1Late(float bilirubin, float age){

        XAxis xAxis = mChart1.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisMaximum(14);
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(15, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {

                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");

                if (v != 0)
                    return (numberFormat.format(v))+"D";
                return "";
            }
        });

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // At multiplier 1 the 320 exchange plateau is the highest curve point among the three
        // lower bands, still below the 550 top.
        leftAxis.setAxisMaximum(550f*multiplier);
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(12, true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                if(multiplier == 1) {
                    DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                    if (v != 0)
                        return (numberFormat.format(v));
                } else {
                    DecimalFormat numberFormat = new DecimalFormat("##0.5");
                    if (v != 0)
                        return (numberFormat.format(v));
                }
                return "";
            }
        });

        // right Y
        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMaximum(32);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(12, true);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                if(v != 0)
                    return (numberFormat.format(v));
                return "";
            }
        });

        leftAxis.setDrawLimitLinesBehindData(true);

        Legend l = mChart1.getLegend();
        mChart1.getAxisRight().setEnabled(true);

        // add data
        loadLateTreatmentLines(bilirubin, age);

        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Chart1 for 35 weeks and above: days 0–11, left axis 0–428 scaled, right axis fixed at 0–25.
     * It then loads the risk curves and calls invalidate to redraw.
     */
    private void configureChart1Older(float bilirubin, float age){

        XAxis xAxis = mChart1.getXAxis();
        // The risk curves end at day 11, so the x range matches their tails.
        xAxis.setAxisMaximum(11);  // 11
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisMinimum(0);
        // 11 days with 12 forced labels puts one label on each whole day.
        xAxis.setLabelCount(12, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {

                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");

                if (v != 0)
                    return (numberFormat.format(v))+"D";
                return "";
            }
        });

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // At multiplier 1, 6 forced labels give 5 gaps of 85.6 (0, 85.6, 171.2, 256.8, 342.4,
        // 428).
        leftAxis.setAxisMaximum(428f*multiplier); // 428
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(6, true);  // 6
        leftAxis.setDrawZeroLine(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                if(multiplier == 1) {
                    DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                    if (v != 0)
                        return (numberFormat.format(v));
                } else {
                    DecimalFormat numberFormat = new DecimalFormat("##0.5");
                    if (v != 0)
                        return (numberFormat.format(v));
                }
                return "";
            }
        });

        // right Y
        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        // Fixed at 0–25 with 6 labels, which gives steps of 5. The multiplier does not change it.
        rightAxis.setAxisMaximum(25); // 25
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(6, true); // 6
        rightAxis.setDrawZeroLine(true);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                if(v != 0)
                    return (numberFormat.format(v));
                return "";
            }
        });

        xAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawLimitLinesBehindData(true);

        Legend l = mChart1.getLegend();
        mChart1.getAxisRight().setEnabled(true);

        // Caps the viewport at twice its base scale on each axis.
        mChart1.getViewPortHandler().setMaximumScaleY(2f);
        mChart1.getViewPortHandler().setMaximumScaleX(2f);

        // add data
        loadRiskCurves(bilirubin, age);

        // Requests a redraw after the data has been set.
        mChart1.invalidate();

        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Chart2 for 35 weeks and above: days 0–11 on x, a left axis that starts above zero at 171 and
     * ends at 513 (both scaled), and a right axis fixed at 10–30. It then loads the phototherapy
     * curves.
     */
    private void configureChart2(float bilirubin, float age){

        XAxis xAxis = mChart2.getXAxis();
        xAxis.setAxisMaximum(11);  // 11
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(12, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {

                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");

                if (v != 0)
                    return (numberFormat.format(v))+"D";
                return "";
            }
        });

        YAxis leftAxis = mChart2.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // Example at multiplier 1: 5 forced labels over 171–513 step by 85.5 (171, 256.5, 342,
        // 427.5, 513). At multiplier 0.5 both ends halve, to 85.5 and 256.5.
        leftAxis.setAxisMaximum(513*multiplier); // 513
        leftAxis.setAxisMinimum(171*multiplier); // 171
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5, true); // 5
        leftAxis.setDrawZeroLine(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                if(multiplier == 1) {
                    DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                    if (v != 0)
                        return (numberFormat.format(v));
                } else {
                    DecimalFormat numberFormat = new DecimalFormat("##0.5");
                    if (v != 0)
                        return (numberFormat.format(v));
                }
                return "";
            }
        });

        // right Y
        YAxis rightAxis = mChart2.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        // 5 labels over 10–30 step by 5. This range is not scaled.
        rightAxis.setAxisMaximum(30); // 30
        rightAxis.setAxisMinimum(10); // 10
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(5, true); // 5
        rightAxis.setDrawZeroLine(true);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                DecimalFormat numberFormat = new DecimalFormat("###,###,##1");
                if(v != 0)
                    return (numberFormat.format(v));
                return "";
            }
        });

        xAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawLimitLinesBehindData(true);

        Legend l = mChart2.getLegend();
        // Enables the right axis so both scales appear on chart2, matching chart1 in this branch.
        mChart2.getAxisRight().setEnabled(true);

        mChart2.getViewPortHandler().setMaximumScaleY(2f);
        mChart2.getViewPortHandler().setMaximumScaleX(2f);

        // add data
        loadPhototherapyCurves(bilirubin, age);

        // Requests a redraw of chart2 after its data is set.
        mChart2.invalidate();

        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Builds three sets for chart1: the exchange line, the phototherapy line and a one-point set
     * at (age, bilirubin). Each threshold line rises from day 0 to day 3 and stays flat to day 14,
     * with points joined by straight segments. Example: the exchange line at day 1.5 sits at 80 +
     * (280 − 80) × 1.5/3 = 180 before scaling.
     */
    private void loadEarlyTreatmentLines(final float bilirubin, final float age) {

        // early exchange transfusion
        ArrayList<Entry> values015 = new ArrayList<>();
        // Only the y values are scaled by the multiplier. The x values are days and stay as they
        // are.
        values015.add(new Entry(0, 80f*multiplier));
        values015.add(new Entry(3, 280f*multiplier));
        values015.add(new Entry(14, 280f*multiplier));

        // early phototherapy
        ArrayList<Entry> values017 = new ArrayList<>();
        values017.add(new Entry(0, 40f*multiplier));
        values017.add(new Entry(3, 180f*multiplier));
        values017.add(new Entry(14, 180f*multiplier));

        // actual data
        ArrayList<Entry> values01 = new ArrayList<>();
        // The reading is added unscaled, so it must already be in the same unit as the scaled
        // curves to line up with them.
        values01.add(new Entry(age, bilirubin));

        // getData() is null on a freshly created chart, so the first call takes the else branch
        // and builds new sets.
        if (mChart1.getData() != null &&
                mChart1.getData().getDataSetCount() > 0) {
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values015);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values017);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values01);

            mChart1.getData().notifyDataChanged();
            mChart1.notifyDataSetChanged();
        } else {
            // create the data sets
            LineDataSet set015 = new LineDataSet(values015, "Exchange Transfusion");
            // Red line with a filled area and no point circles. Value text size 0 keeps numbers
            // off the line.
            set015.setColor(Color.RED);
            set015.setLineWidth(1f);
            set015.setDrawCircles(false);
            set015.setDrawCircleHole(false);
            set015.setValueTextSize(0f);
            set015.setDrawFilled(true);
            set015.setFormLineWidth(1f);
            set015.setFormSize(10.f);

            // Blue phototherapy line, styled like the exchange line apart from its colour.
            LineDataSet set017 = new LineDataSet(values017, "Phototheraphy");
            set017.setColor(Color.BLUE);
            set017.setLineWidth(1f);
            set017.setDrawCircles(false);
            set017.setDrawCircleHole(false);
            set017.setValueTextSize(0f);
            set017.setDrawFilled(true);
            set017.setFormLineWidth(1f);
            set017.setFormSize(10.f);

            // user bilirubin, age
            LineDataSet set01 = new LineDataSet(values01, "Your data");
            // A single entry has no segment to draw. What shows is its green circle of radius 4
            // and its value label at text size 12.
            set01.setColor(Color.GREEN);
            set01.setLineWidth(1f);
            set01.setDrawCircles(true);
            set01.setCircleRadius(4f);
            set01.setDrawCircleHole(false);
            set01.setCircleColor(Color.GREEN);
            set01.setValueTextSize(12f);
            set01.setDrawFilled(true);
            // Legend line width 0 for the user's entry, while the threshold lines use 1.
            set01.setFormLineWidth(0f);
            set01.setFormSize(10.f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable from API 18, plain fill colour below
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
                set015.setFillDrawable(drawable);
                set017.setFillDrawable(drawable);
                set01.setFillDrawable(drawable);
            }
            else {
                set015.setFillColor(Color.BLACK);
                set017.setFillColor(Color.BLACK);
                set01.setFillColor(Color.BLACK);
            }

            // List order sets both drawing order and legend order: exchange first, then
            // phototherapy, with the user point drawn last, on top.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set015);
            dataSets.add(set017);
            dataSets.add(set01);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // Adds extra space above the plot area, below the legend that sits on top.
            mChart1.setExtraTopOffset(10f);

            // set data
            mChart1.setData(data);
        }
    }

    /**
     * Same structure as loadEarlyTreatmentLines with higher plateaus: exchange 80 to 300 and
     * phototherapy 40 to 200 by day 3. The legend form size is 15 instead of 10.
     */
    private void loadMidTreatmentLines(final float bilirubin, final float age) {
        // exchange transfusion
        ArrayList<Entry> values015 = new ArrayList<>();
        values015.add(new Entry(0, 80f*multiplier));
        values015.add(new Entry(3, 300f*multiplier));
        values015.add(new Entry(14, 300f*multiplier));

        // phototherapy
        ArrayList<Entry> values017 = new ArrayList<>();
        values017.add(new Entry(0, 40f*multiplier));
        values017.add(new Entry(3, 200f*multiplier));
        values017.add(new Entry(14, 200f*multiplier));

        // actual data
        ArrayList<Entry> values01 = new ArrayList<>();
        // As in the early band, the reading is plotted unscaled.
        values01.add(new Entry(age, bilirubin));

        if (mChart1.getData() != null &&
                mChart1.getData().getDataSetCount() > 0) {
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values015);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values017);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values01);

            mChart1.getData().notifyDataChanged();
            mChart1.notifyDataSetChanged();
        } else {
            // create the data sets
            LineDataSet set015 = new LineDataSet(values015, "Exchange Transfusion");
            set015.setColor(Color.RED);
            set015.setLineWidth(1f);
            set015.setDrawCircles(false);
            set015.setDrawCircleHole(false);
            set015.setValueTextSize(0f);
            set015.setDrawFilled(true);
            set015.setFormLineWidth(1f);
            set015.setFormSize(15.f);

            LineDataSet set017 = new LineDataSet(values017, "Phototheraphy");
            set017.setColor(Color.BLUE);
            set017.setLineWidth(1f);
            set017.setDrawCircles(false);
            set017.setDrawCircleHole(false);
            set017.setValueTextSize(0f);
            set017.setDrawFilled(true);
            set017.setFormLineWidth(1f);
            set017.setFormSize(15.f);

            // user bilirubin, age
            LineDataSet set01 = new LineDataSet(values01, "Your data");
            set01.setColor(Color.GREEN);
            set01.setLineWidth(1f);
            set01.setDrawCircles(true);
            set01.setCircleRadius(4f);
            set01.setDrawCircleHole(false);
            set01.setCircleColor(Color.GREEN);
            set01.setValueTextSize(12f);
            set01.setDrawFilled(true);
            set01.setFormLineWidth(0f);
            set01.setFormSize(15.f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable from API 18, plain fill colour below
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
                set015.setFillDrawable(drawable);
                set017.setFillDrawable(drawable);
                set01.setFillDrawable(drawable);
            }
            else {
                set015.setFillColor(Color.BLACK);
                set017.setFillColor(Color.BLACK);
                set01.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set015);
            dataSets.add(set017);
            dataSets.add(set01);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            mChart1.setExtraTopOffset(10f);

            // set data
            mChart1.setData(data);
        }
    }

    /**
     * Same structure again: exchange 80 to 320 and phototherapy 40 to 220 by day 3, flat to day
     * 14, with form size 15.
     */
    private void loadLateTreatmentLines(final float bilirubin, final float age) {
        // exchange transfusion
        ArrayList<Entry> values015 = new ArrayList<>();
        values015.add(new Entry(0, 80f*multiplier));
        values015.add(new Entry(3, 320f*multiplier));
        values015.add(new Entry(14, 320f*multiplier));

        // phototherapy
        ArrayList<Entry> values017 = new ArrayList<>();
        values017.add(new Entry(0, 40f*multiplier));
        values017.add(new Entry(3, 220f*multiplier));
        values017.add(new Entry(14, 220f*multiplier));

        // actual data
        ArrayList<Entry> values01 = new ArrayList<>();
        // One-point set for the user's reading, added unscaled like the other bands.
        values01.add(new Entry(age, bilirubin));

        if (mChart1.getData() != null &&
                mChart1.getData().getDataSetCount() > 0) {
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values015);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values017);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values01);

            mChart1.getData().notifyDataChanged();
            mChart1.notifyDataSetChanged();
        } else {
            // create the data sets
            LineDataSet set015 = new LineDataSet(values015, "Exchange Transfusion");
            set015.setColor(Color.RED);
            set015.setLineWidth(1f);
            set015.setDrawCircles(false);
            set015.setDrawCircleHole(false);
            set015.setValueTextSize(0f);
            set015.setDrawFilled(true);
            set015.setFormLineWidth(1f);
            set015.setFormSize(15.f);

            LineDataSet set017 = new LineDataSet(values017, "Phototheraphy");
            set017.setColor(Color.BLUE);
            set017.setLineWidth(1f);
            set017.setDrawCircles(false);
            set017.setDrawCircleHole(false);
            set017.setValueTextSize(0f);
            set017.setDrawFilled(true);
            set017.setFormLineWidth(1f);
            set017.setFormSize(15.f);

            // user bilirubin, age
            LineDataSet set01 = new LineDataSet(values01, "Your data");
            set01.setColor(Color.GREEN);
            set01.setLineWidth(1f);
            set01.setDrawCircles(true);
            set01.setCircleRadius(4f);
            set01.setDrawCircleHole(false);
            set01.setCircleColor(Color.GREEN);
            set01.setValueTextSize(12f);
            set01.setDrawFilled(true);
            set01.setFormLineWidth(0f);
            set01.setFormSize(15.f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable from API 18, plain fill colour below
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
                set015.setFillDrawable(drawable);
                set017.setFillDrawable(drawable);
                set01.setFillDrawable(drawable);
            }
            else {
                set015.setFillColor(Color.BLACK);
                set017.setFillColor(Color.BLACK);
                set01.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set015);
            dataSets.add(set017);
            dataSets.add(set01);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            mChart1.setExtraTopOffset(10f);

            // set data
            mChart1.setData(data);
        }
    }

    /**
     * Builds seven sets for chart1: three curves, each split into a rising part up to day 5 and a
     * flat tail from day 5 to day 11, plus the user point. Each tail starts at the point where its
     * rising part ends, for example (5, 257) for the first curve, so the two pieces join. The sets
     * use cubic Bezier mode, which smooths between points instead of drawing straight segments.
     */
    private void loadRiskCurves(final float bilirubin, final float age) {
        // high risk
        ArrayList<Entry> values01 = new ArrayList<>();
        // The first point is at day 0.25, not 0, so each curve starts a little to the right of the
        // y axis.
        values01.add(new Entry(0.25f, 67.8f*multiplier));
        values01.add(new Entry(1, 119.4f*multiplier));
        values01.add(new Entry(2, 179.6f*multiplier));
        values01.add(new Entry(3, 222.6f*multiplier));
        values01.add(new Entry(4, 248.4f*multiplier));
        values01.add(new Entry(5, 257f*multiplier));

        ArrayList<Entry> values02 = new ArrayList<>();
        // Constant at 257 from day 5 to day 11, starting on the rising part's last point.
        values02.add(new Entry(5, 257f*multiplier));
        values02.add(new Entry(6, 257f*multiplier));
        values02.add(new Entry(7, 257f*multiplier));
        values02.add(new Entry(8, 257f*multiplier));
        values02.add(new Entry(9, 257f*multiplier));
        values02.add(new Entry(10, 257f*multiplier));
        values02.add(new Entry(11, 257f*multiplier));

        // mid risk
        ArrayList<Entry> values03 = new ArrayList<>();
        // At each day this curve sits above the first one. For example, at day 2 it is 214 against
        // 179.6.
        values03.add(new Entry(0.25f, 93.5f*multiplier));
        values03.add(new Entry(1, 153.8f*multiplier));
        values03.add(new Entry(2, 214f*multiplier));
        values03.add(new Entry(3, 257f*multiplier));
        values03.add(new Entry(4, 291.4f*multiplier));
        values03.add(new Entry(5, 308.6f*multiplier));

        ArrayList<Entry> values04 = new ArrayList<>();
        values04.add(new Entry(5, 308.6f*multiplier));
        values04.add(new Entry(6, 308.6f*multiplier));
        values04.add(new Entry(7, 308.6f*multiplier));
        values04.add(new Entry(8, 308.6f*multiplier));
        values04.add(new Entry(9, 308.6f*multiplier));
        values04.add(new Entry(10, 308.6f*multiplier));
        values04.add(new Entry(11, 308.6f*multiplier));

        // lower risk
        ArrayList<Entry> values05 = new ArrayList<>();
        // Highest of the three. At day 3 it reaches 300, against 257 and 222.6 for the other two.
        values05.add(new Entry(0.25f, 119.4f*multiplier));
        values05.add(new Entry(1, 179.6f*multiplier));
        values05.add(new Entry(2, 248.4f*multiplier));
        values05.add(new Entry(3, 300f*multiplier));
        values05.add(new Entry(4, 334.4f*multiplier));
        values05.add(new Entry(5, 359.2f*multiplier));

        ArrayList<Entry> values06 = new ArrayList<>();
        values06.add(new Entry(5, 359.2f*multiplier));
        values06.add(new Entry(6, 359.2f*multiplier));
        values06.add(new Entry(7, 359.2f*multiplier));
        values06.add(new Entry(8, 359.2f*multiplier));
        values06.add(new Entry(9, 359.2f*multiplier));
        values06.add(new Entry(10, 359.2f*multiplier));
        values06.add(new Entry(11, 359.2f*multiplier));

        // user bilirubin, age
        ArrayList<Entry> values07 = new ArrayList<>();
        // The user's reading, plotted unscaled on the same axes as the scaled curves.
        values07.add(new Entry(age, bilirubin));

        if (mChart1.getData() != null &&
                mChart1.getData().getDataSetCount() > 0) {
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values01);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values02);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values03);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values04);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values05);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values06);
            ((LineDataSet)mChart1.getData().getDataSetByIndex(0)).setValues(values07);

            mChart1.getData().notifyDataChanged();
            mChart1.notifyDataSetChanged();
        } else {
            // create the data sets
            LineDataSet set1 = new LineDataSet(values01, "infants at higher risk (35-37 6/7 wk. + risk factors)");
            set1.setColor(Color.BLACK);
            set1.setDrawCircles(false);
            set1.setValueTextSize(0f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);

            // Tails have a null label. Only the rising parts carry a name.
            LineDataSet set2 = new LineDataSet(values02, null);
            set2.setColor(Color.BLACK);
            set2.setDrawCircles(false);
            set2.setValueTextSize(0f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawFilled(true);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);

            LineDataSet set3 = new LineDataSet(values03, "infants at medium risk (>= 38 wk. + risk factors or 35-37 6/7 wk. and well)");
            // Long dashes, 10 on and 5 off, matching the dash effect given to its legend form.
            set3.enableDashedLine(10f, 5f, 0f);
            set3.enableDashedHighlightLine(10f, 5f, 0f);
            set3.setColor(Color.BLACK);
            set3.setLineWidth(1f);
            set3.setDrawCircles(false);
            set3.setValueTextSize(0f);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawFilled(true);
            set3.setFormLineWidth(1f);
            set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set3.setFormSize(15.f);

            LineDataSet set4 = new LineDataSet(values04, null);
            set4.enableDashedLine(10f, 5f, 0f);
            set4.enableDashedHighlightLine(10f, 5f, 0f);
            set4.setColor(Color.BLACK);
            set4.setLineWidth(1f);
            set4.setDrawCircles(false);
            set4.setValueTextSize(0f);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setDrawFilled(true);
            set4.setFormLineWidth(1f);
            set4.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set4.setFormSize(15.f);

            LineDataSet set5 = new LineDataSet(values05, "infants at lower risk (>= 38 wk. and well)");
            // Short dashes, 2 on and 3 off, so the third curve can be told apart from the dashed
            // middle one.
            set5.enableDashedLine(2f, 3f, 0f);
            set5.enableDashedHighlightLine(2f, 3f, 0f);
            set5.setColor(Color.BLACK);
            set5.setLineWidth(1f);
            set5.setDrawCircles(false);
            set5.setValueTextSize(0f);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set5.setDrawFilled(true);
            set5.setFormLineWidth(1f);
            set3.setFormLineDashEffect(new DashPathEffect(new float[]{2f, 3f}, 0f));
            set5.setFormSize(15.f);

            LineDataSet set6 = new LineDataSet(values06, null);
            // The tail copies the short dash of its rising part, so the flat piece continues the
            // same pattern.
            set6.enableDashedLine(2f, 3f, 0f);
            set6.enableDashedHighlightLine(2f, 3f, 0f);
            set6.setColor(Color.BLACK);
            set6.setLineWidth(1f);
            set6.setDrawCircles(false);
            set6.setValueTextSize(0f);
            set6.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set6.setDrawFilled(true);
            set6.setFormLineWidth(1f);
            set6.setFormSize(15.f);

            LineDataSet set7 = new LineDataSet(values07, "Your data");
            set7.setLabel("Your data");
            // Green point with its value shown, styled like the user point in the lower bands.
            set7.setColor(Color.GREEN);
            set7.setLineWidth(1f);
            set7.setDrawCircles(true);
            set7.setCircleRadius(4f);
            set7.setDrawCircleHole(false);
            set7.setCircleColor(Color.GREEN);
            set7.setValueTextSize(12f);
            set7.setDrawFilled(true);
            set7.setFormLineWidth(0f);
            set7.setFormSize(15.f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable from API 18, plain fill colour below
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
                set1.setFillDrawable(drawable);
                set2.setFillDrawable(drawable);
                set3.setFillDrawable(drawable);
                set5.setFillDrawable(drawable);
                set4.setFillDrawable(drawable);
                set6.setFillDrawable(drawable);
                set7.setFillDrawable(drawable);
            }
            else {
                set1.setFillColor(Color.BLACK);
                set2.setFillColor(Color.BLACK);
                set3.setFillColor(Color.BLACK);
                set5.setFillColor(Color.BLACK);
                set4.setFillColor(Color.BLACK);
                set6.setFillColor(Color.BLACK);
                set7.setFillColor(Color.BLACK);
            }

            // List order fixes drawing order: set5 goes in before set4, and set7, the user point,
            // is drawn last, over every curve.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set5);
            dataSets.add(set4);
            dataSets.add(set6);
            dataSets.add(set7);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // Adds extra space above chart1's plot area, as the lower-band load methods do.
            mChart1.setExtraTopOffset(10f);

            // set data
            mChart1.setData(data);
        }
    }

    /**
     * Builds ten sets for chart2: three curves, each made of a rising piece to day 1.25 (1.125 for
     * the third), a middle piece to day 4 and a flat tail from day 4 to day 11, plus the user
     * point. Every curve value is scaled by the multiplier, but the reading is not.
     */
    private void loadPhototherapyCurves(final float bilirubin, final float age) {

        // first curve, in three pieces
        ArrayList<Entry> values01 = new ArrayList<>();
        // The first curve's first piece runs from 205.4 at day 0.25 to 255 at day 1.25.
        values01.add(new Entry(0.25f, 205.4f*multiplier));
        values01.add(new Entry(1.25f, 255f*multiplier));

        ArrayList<Entry> values02 = new ArrayList<>();
        // The middle piece starts at day 1.25, where the first piece ends, and climbs to 325.8 by
        // day 4.
        values02.add(new Entry(1.25f, 257f*multiplier));
        values02.add(new Entry(2, 285.7f*multiplier));
        values02.add(new Entry(3, 317.2f*multiplier));
        values02.add(new Entry(4, 325.8f*multiplier));

        ArrayList<Entry> values03 = new ArrayList<>();
        // Flat at 325.8 from day 4 to day 11, starting on the middle piece's last point.
        values03.add(new Entry(4, 325.8f*multiplier));
        values03.add(new Entry(5, 325.8f*multiplier));
        values03.add(new Entry(6, 325.8f*multiplier));
        values03.add(new Entry(7, 325.8f*multiplier));
        values03.add(new Entry(8, 325.8f*multiplier));
        values03.add(new Entry(9, 325.8f*multiplier));
        values03.add(new Entry(10, 325.8f*multiplier));
        values03.add(new Entry(11, 325.8f*multiplier));

        // second curve
        ArrayList<Entry> values04 = new ArrayList<>();
        // The second curve starts higher, 239.8 at day 0.25, and reaches 291 at day 1.25.
        values04.add(new Entry(0.25f, 239.8f*multiplier));
        values04.add(new Entry(1.25f, 291f*multiplier));

        ArrayList<Entry> values05 = new ArrayList<>();
        values05.add(new Entry(1.25f, 291.4f*multiplier));
        values05.add(new Entry(2, 325.8f*multiplier));
        values05.add(new Entry(3, 359.2f*multiplier));
        values05.add(new Entry(4, 382.1f*multiplier));

        ArrayList<Entry> values06 = new ArrayList<>();
        // The second curve's tail holds 382.1 from day 4 to the end of the axis.
        values06.add(new Entry(4, 382.1f*multiplier));
        values06.add(new Entry(5, 382.1f*multiplier));
        values06.add(new Entry(6, 382.1f*multiplier));
        values06.add(new Entry(7, 382.1f*multiplier));
        values06.add(new Entry(8, 382.1f*multiplier));
        values06.add(new Entry(9, 382.1f*multiplier));
        values06.add(new Entry(10, 382.1f*multiplier));
        values06.add(new Entry(11, 382.1f*multiplier));

        // third curve, days 0 - 1
        ArrayList<Entry> values07 = new ArrayList<>();
        values07.add(new Entry(0.25f, 274.2f*multiplier));
        // The first piece ends at day 1.125 and the next starts at 1.25, so the two leave a short
        // x gap between them.
        values07.add(new Entry(1.125f, 325.8f*multiplier));

        // third curve, days 1 - 4
        ArrayList<Entry> values08 = new ArrayList<>();
        values08.add(new Entry(1.25f, 330f*multiplier));
        values08.add(new Entry(2, 370.7f*multiplier));
        values08.add(new Entry(3, 410f*multiplier));
        // The peak of 428 at day 4 lies inside chart2's 171–513 left axis. The tail below holds it
        // to day 11.
        values08.add(new Entry(4, 428f*multiplier));

        // third curve, day 4 onwards
        ArrayList<Entry> values09 = new ArrayList<>();
        values09.add(new Entry(4, 428f*multiplier));
        values09.add(new Entry(5, 428f*multiplier));
        values09.add(new Entry(6, 428f*multiplier));
        values09.add(new Entry(7, 428f*multiplier));
        values09.add(new Entry(8, 428f*multiplier));
        values09.add(new Entry(9, 428f*multiplier));
        values09.add(new Entry(10, 428f*multiplier));
        values09.add(new Entry(11, 428f*multiplier));

        // user bilirubin, age
        ArrayList<Entry> values010 = new ArrayList<>();
        // The user's reading for chart2. An age past day 11 or a value outside 171–513 lands
        // outside the fixed axis ranges.
        values010.add(new Entry(age, bilirubin));

        // As with chart1, a fresh chart has no data, so the else branch builds the sets.
        if (mChart2.getData() != null &&
                mChart2.getData().getDataSetCount() > 0) {
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values01);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values02);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values03);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values04);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values05);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values06);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values07);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values08);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values09);
            ((LineDataSet)mChart2.getData().getDataSetByIndex(0)).setValues(values010);

            mChart2.getData().notifyDataChanged();
            mChart2.notifyDataSetChanged();
        } else {
            // create the data sets
            LineDataSet set1 = new LineDataSet(values01, "DataSet 1");
            // Long dashes, 10 on and 5 off, for the first piece. The middle and tail pieces of
            // this curve are solid.
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setLabel("Transfusion");
            set1.setColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setDrawCircles(false);
            set1.setValueTextSize(0f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // Solid piece at the default width, with no dashes configured.
            LineDataSet set2 = new LineDataSet(values02, "DataSet 1_2");
            set2.setLabel("Transfusion");
            set2.setColor(Color.BLACK);
            set2.setDrawCircles(false);
            set2.setValueTextSize(0f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawFilled(true);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);

            LineDataSet set3 = new LineDataSet(values03, "DataSet 1_3");
            set3.setLabel("Transfusion");
            set3.setColor(Color.BLACK);
            set3.setDrawCircles(false);
            set3.setValueTextSize(0f);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawFilled(true);
            set3.setFormLineWidth(1f);
            set3.setFormSize(15.f);

            LineDataSet set4 = new LineDataSet(values04, "DataSet 2");
            set4.enableDashedLine(10f, 5f, 0f);
            set4.enableDashedHighlightLine(10f, 5f, 0f);
            set4.setLabel("Phototheraphy");
            set4.setColor(Color.BLACK);
            set4.setLineWidth(1f);
            set4.setDrawCircles(false);
            set4.setValueTextSize(0f);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setDrawFilled(true);
            set4.setFormLineWidth(1f);
            set4.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set4.setFormSize(15.f);

            LineDataSet set5 = new LineDataSet(values05, "DataSet 2_2");
            set5.enableDashedLine(10f, 5f, 0f);
            set5.enableDashedHighlightLine(10f, 5f, 0f);
            set5.setLabel("Phototheraphy");
            set5.setColor(Color.BLACK);
            // The middle and tail pieces of the second and third curves are drawn at width 3. The
            // first pieces stay at width 1.
            set5.setLineWidth(3f);
            set5.setDrawCircles(false);
            set5.setValueTextSize(0f);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set5.setDrawFilled(true);
            set5.setFormLineWidth(1f);
            set5.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set5.setFormSize(15.f);

            LineDataSet set6 = new LineDataSet(values06, "DataSet 2_3");
            set6.enableDashedLine(10f, 5f, 0f);
            set6.enableDashedHighlightLine(10f, 5f, 0f);
            set6.setLabel("Phototheraphy");
            set6.setColor(Color.BLACK);
            set6.setLineWidth(3f);
            set6.setDrawCircles(false);
            set6.setValueTextSize(0f);
            set6.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set6.setDrawFilled(true);
            set6.setFormLineWidth(1f);
            set6.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set6.setFormSize(15.f);

            LineDataSet set7 = new LineDataSet(values07, "DataSet 3");
            set7.enableDashedLine(10f, 5f, 0f);
            set7.enableDashedHighlightLine(10f, 5f, 0f);
            set7.setLabel("Phototheraphy");
            set7.setColor(Color.BLACK);
            set7.setLineWidth(1f);
            set7.setDrawCircles(false);
            set7.setValueTextSize(0f);
            set7.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set7.setDrawFilled(true);
            set7.setFormLineWidth(1f);
            set7.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set7.setFormSize(15.f);

            LineDataSet set8 = new LineDataSet(values08, "DataSet 3_2");
            // The third curve's middle and tail pieces use short dashes, 2 on and 3 off, while its
            // first piece (set7) uses long dashes.
            set8.enableDashedLine(2f, 3f, 0f);
            set8.enableDashedHighlightLine(2f, 3f, 0f);
            set8.setLabel("Phototheraphy");
            set8.setColor(Color.BLACK);
            set8.setLineWidth(3f);
            set8.setDrawCircles(false);
            set8.setValueTextSize(0f);
            set8.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set8.setDrawFilled(true);
            set8.setFormLineWidth(1f);
            set8.setFormLineDashEffect(new DashPathEffect(new float[]{2f, 3f}, 0f));
            set8.setFormSize(15.f);

            LineDataSet set9 = new LineDataSet(values09, "DataSet 3_3");
            set9.enableDashedLine(2f, 3f, 0f);
            set9.enableDashedHighlightLine(2f, 3f, 0f);
            set9.setLabel("Phototheraphy");
            set9.setColor(Color.BLACK);
            set9.setLineWidth(3f);
            set9.setDrawCircles(false);
            set9.setValueTextSize(0f);
            set9.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set9.setDrawFilled(true);
            set9.setFormLineWidth(1f);
            set9.setFormLineDashEffect(new DashPathEffect(new float[]{2f, 3f}, 0f));
            set9.setFormSize(15.f);

            LineDataSet set10 = new LineDataSet(values010, "Your data");
            // Green user point with its value drawn at size 12, the same as on chart1.
            set10.setLabel("Your data");
            set10.setColor(Color.GREEN);
            set10.setLineWidth(1f);
            set10.setDrawCircles(true);
            set10.setCircleRadius(4f);
            set10.setDrawCircleHole(false);
            set10.setCircleColor(Color.GREEN);
            set10.setValueTextSize(12f);
            set10.setDrawFilled(true);
            set10.setFormLineWidth(0f);
            set10.setFormSize(15.f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable from API 18, plain fill colour below
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
                set1.setFillDrawable(drawable);
                set2.setFillDrawable(drawable);
                set3.setFillDrawable(drawable);
                set4.setFillDrawable(drawable);
                set5.setFillDrawable(drawable);
                set6.setFillDrawable(drawable);
                set7.setFillDrawable(drawable);
                set8.setFillDrawable(drawable);
                set9.setFillDrawable(drawable);
                set10.setFillDrawable(drawable);
            }
            else {
                set1.setFillColor(Color.BLACK);
                set2.setFillColor(Color.BLACK);
                set3.setFillColor(Color.BLACK);
                set4.setFillColor(Color.BLACK);
                set5.setFillColor(Color.BLACK);
                set6.setFillColor(Color.BLACK);
                set7.setFillColor(Color.BLACK);
                set8.setFillColor(Color.BLACK);
                set9.setFillColor(Color.BLACK);
                set10.setFillColor(Color.BLACK);
            }

            // Sets are drawn in list order, so the user point, added last, sits on top of all nine
            // curve pieces.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            dataSets.add(set5);
            dataSets.add(set6);
            dataSets.add(set7);
            dataSets.add(set8);
            dataSets.add(set9);
            dataSets.add(set10);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // Adds extra space above chart2's plot area, matching chart1.
            mChart2.setExtraTopOffset(10f);

            // set data
            mChart2.setData(data);
        }

    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is the Context that ContextCompat.getDrawable receives
        // in the load methods. getActivity() is null while the fragment is not attached.
        return getActivity();
    }
}
