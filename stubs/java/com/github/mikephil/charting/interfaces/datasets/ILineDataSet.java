// Stand-in for MPAndroidChart 3.0's ILineDataSet (not served by any registry here): what the chart reads from a line data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getValues();

    int getColor();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();
}
