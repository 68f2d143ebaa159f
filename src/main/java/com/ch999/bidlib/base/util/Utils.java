/*
 * Converts dp to pixels, and sets a TabLayout's mode and indicator width.
 */
package com.ch999.bidlib.base.util;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

/** Measures and tab styling shared by the bid screens. */
public class Utils {
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Fixed tabs sharing the width, each indicator as wide as its tab's text. */
    public static void setIndicator(TabLayout tabLayout, int count) {
        // More than five tabs scroll; five or fewer share the width in fixed mode.
        tabLayout.setTabMode(count > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
