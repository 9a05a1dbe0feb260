// Stand-in for MPAndroidChart 3.0's ViewPortHandler (not served by any registry here): keeps the zoom limits it is given; zoom is not rebuilt.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float maxScaleX;
    private float maxScaleY;

    public void setMaximumScaleX(float scale) {
        maxScaleX = scale;
    }

    public void setMaximumScaleY(float scale) {
        maxScaleY = scale;
    }
}
