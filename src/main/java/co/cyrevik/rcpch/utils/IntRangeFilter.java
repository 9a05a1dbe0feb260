/*
 * Accepts an edit only if the whole text after the edit parses as an integer within two bounds
 * given as strings.
 */
package co.cyrevik.rcpch.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class IntRangeFilter implements InputFilter {

    private int min, max;

    /**
     * Integer.parseInt throws NumberFormatException for bounds that are not integers.
     */
    public IntRangeFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    private boolean isInRange(int a, int b, int c) {

        // Bounds work in either order: min 10 with max 1 checks 1 to 10 inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The typed text replaces dest's dstart..dend before the range check
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }

        // Reached on a failed parse or an out-of-range value; with min 10 and max 99, typing a
        // first digit 5 gives 5, which is out of range, so it is dropped.
        return "";
    }
}
