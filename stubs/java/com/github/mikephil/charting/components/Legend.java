// Stand-in for MPAndroidChart 3.0's Legend (not served by any registry here): keeps the legend settings it is given; nothing is drawn.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * These enums have only one constant each, where the library's offer several choices.
     */
    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public enum LegendForm {
        LINE
    }

    private boolean enabled = true;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private LegendForm form;
    private boolean drawInside;
    private float xOffset;
    private float yOffset;
    private float yEntrySpace;
    private float textSize;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /**
     * The library clamps the text size to between 6 and 24 and converts it from dp to pixels,
     * while this stub keeps the value unchanged.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
