/*
 * Reads the width in pixels from the context's display metrics.
 */
package com.gardevex.mylib;

import android.content.Context;

/** Screen measures. */
public class Utils {
    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
