// Stand-in for MPAndroidChart 3.0's YAxis (not served by any registry here): an axis that also keeps its zero-line flag.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}
