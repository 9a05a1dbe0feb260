/*
 * Limits decimal input by matching the field's text against a pattern built from two digit counts,
 * letting the edit through on a match and dropping it otherwise.
 */
package co.cyrevik.rcpch.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    private Pattern pattern;

    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With arguments 4 and 2 the pattern allows up to 3 digits before the point and up to 1
        // after it, one fewer than each argument.
        pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the current text is checked, not the text after the edit
        Matcher matcher = pattern.matcher(dest);

        // Returning null keeps the typed text, while an empty string discards it.
        return matcher.matches() ? null : "";
    }
}
