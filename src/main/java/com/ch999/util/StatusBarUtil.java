/*
 * Each method writes the window's status bar settings directly; getStatusBarHeight also sizes
 * FullScreenUtils' view.
 */
package com.ch999.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/** Status bar colour, translucency, icon darkness and height. */
public class StatusBarUtil {
    /** The status bar height in pixels (24dp when the system gives none). */
    public static int getStatusBarHeight(Context context) {
        // The id is 0 when the system has no such dimension.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // Example: with no system value at density 1.5, 24 × 1.5 + 0.5 = 36.5, truncated to 36 px.
        return h > 0 ? h : (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A solid status bar colour, darkened by alpha (0-255). */
    public static void setColor(Activity activity, int color, int alpha) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Example: colour (200, 100, 50) with alpha 51 gives a = 0.8 and (160, 80, 40); alpha 0
        // keeps the colour, 255 gives black. The colour's own alpha is dropped.
        float a = 1 - alpha / 255f;
        w.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    /** Dark status bar icons (for light backgrounds). */
    public static void setDarkMode(Activity activity) {
        // A light appearance means dark icons.
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * Lays the content under a transparent status bar (alpha 0-255 of black over it); the
     * offset view, if given, is pushed down by the bar height. dark: dark status bar icons.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView, boolean dark) {
        Window w = activity.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Alpha 0 is a fully clear bar, 255 solid black.
        w.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        WindowCompat.setDecorFitsSystemWindows(w, false);
        WindowCompat.getInsetsController(w, w.getDecorView()).setAppearanceLightStatusBars(dark);
        if (needOffsetView != null) {
            // The bar height is added to the existing top padding, so each call pushes the view
            // down again.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }
}
