// Stand-in for MPAndroidChart 3.0's LineChart (not served by any registry here): keeps what it is given and draws each data set as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Unlike the library's LineChart, this extends a plain View and draws no axes, grid lines, legend
 * or description, only the data lines and dots.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    private LineData data;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float extraTopOffset;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * The library recalculates axis ranges and offsets here; this stub only asks for a redraw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Draws each data set in list order as straight segments in its colour, scaled from the X
     * axis and left axis ranges onto the view, with a dot on each entry where drawCircles is on.
     * Nothing is drawn until both ranges are set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;

        float xMin = xAxis.getAxisMinimum();
        float xSpan = xAxis.getAxisMaximum() - xMin;
        float yMin = axisLeft.getAxisMinimum();
        float ySpan = axisLeft.getAxisMaximum() - yMin;
        // The library derives unset axis ranges from the data, whereas here unset ranges stay 0,
        // so nothing is drawn.
        if (xSpan <= 0 || ySpan <= 0) return;

        float width = getWidth();
        float height = getHeight();

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The data set's line width and mode are ignored here, so lines use the default stroke and
        // are always straight.
        linePaint.setStyle(Paint.Style.STROKE);
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            if (values == null) continue;

            linePaint.setColor(set.getColor());
            dotPaint.setColor(set.getCircleColor());

            float lastX = 0, lastY = 0;
            for (int j = 0; j < values.size(); j++) {
                Entry e = values.get(j);
                float px = (e.getX() - xMin) / xSpan * width;
                float py = height - (e.getY() - yMin) / ySpan * height;
                if (j > 0) canvas.drawLine(lastX, lastY, px, py, linePaint);
                lastX = px;
                lastY = py;
            }

            if (set.isDrawCirclesEnabled()) {
                for (Entry e : values) {
                    float px = (e.getX() - xMin) / xSpan * width;
                    float py = height - (e.getY() - yMin) / ySpan * height;
                    canvas.drawCircle(px, py, set.getCircleRadius(), dotPaint);
                }
            }
        }
    }
}
