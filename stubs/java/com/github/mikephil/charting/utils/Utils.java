// Stand-in for MPAndroidChart 3.0's Utils (not served by any registry here): only the SDK level look-up.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {

    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
