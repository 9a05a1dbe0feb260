// Stand-in for MPAndroidChart 3.0's Description (not served by any registry here): keeps its enabled flag; nothing is drawn.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
