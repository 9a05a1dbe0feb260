// Stand-in for MPAndroidChart 3.0's LineDataSet (not served by any registry here): keeps its entries, label and the style it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    /**
     * Only CUBIC_BEZIER exists here, and the chart draws straight lines whatever the mode.
     */
    public enum Mode {
        CUBIC_BEZIER
    }

    private List<Entry> values;
    private String label;
    /**
     * The library's default data set colour is a light blue, not black.
     */
    private int color = Color.BLACK;
    private float lineWidth;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private int circleColor = Color.BLACK;
    private boolean drawCircleHole;
    private float valueTextSize;
    private Mode mode;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor;
    private float formLineWidth;
    private DashPathEffect formLineDashEffect;
    private float formSize;
    private float[] dashedLine;
    private float[] dashedHighlightLine;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        // The library clamps the width and converts it from dp to pixels, while this stub only
        // stores the value, and the chart never reads it.
        lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // The library builds a DashPathEffect from these values, while this stub only keeps the
        // raw numbers.
        dashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashedHighlightLine = new float[]{lineLength, spaceLength, phase};
    }
}
