/*
 * Scales by the display density, then adds 0.5 before truncating: 1dp at density 2.75 gives 3.25,
 * so 3px.
 */
package me.selnotec.imaging.core.util;

import android.content.Context;

public class DensityUtil {
    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
