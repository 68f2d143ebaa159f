/*
 * Converts between dp, sp and pixels with the context's display metrics; dp2px and sp2px round to
 * an int, while px2dp returns an unrounded float.
 */
package me.selnotec.imaging.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Density utils
 */

public class DensityUtils {
    /**
     * Convert Dp to Pixel
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (trans(context, TypedValue.COMPLEX_UNIT_DIP, dpValue));
    }

    public static int sp2px(Context context, float dpValue) {
        return (int) (trans(context, TypedValue.COMPLEX_UNIT_SP, dpValue));
    }

    /**
     * Divides by density without rounding, so 15px at density 2.0 gives 7.5.
     */
    public static float px2dp(Context context, float pxValue) {
        final float scale = getDisplayMetrics(context).density;
        return (pxValue / scale);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics;
    }

    private static float trans(Context context, int type, float value) {
        // The added 0.5 makes the callers' int cast round half up for positive values, e.g. 10.6
        // becomes 11; negative results are only truncated toward zero.
        return TypedValue.applyDimension(type, value, getDisplayMetrics(context)) + 0.5f;
    }

}
