/*
 * Limits edits to a plain decimal amount with at most two places after the point, by testing the
 * whole text that each edit would produce.
 */
package com.ch999.bidlib.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Cash amount input: digits and one decimal point, at most two places after it. */
public class CasherInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit: the part before dstart, then the new
        // characters, then the part after dend.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // For example, with "12.3" in the field, typing 4 gives "12.34", which matches; typing a
        // further 5 gives "12.345", which fails.
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            // Returning the span being replaced keeps the old text, so the edit is refused.
            return dest.subSequence(dstart, dend);
        }
        // null accepts the edit unchanged; empty text also matches the pattern.
        return null;
    }
}
