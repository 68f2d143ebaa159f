/*
 * Two status bar set-ups: setFullScreenDefault runs content under a clear bar and sizes the given
 * view to fill that space, setFullScreenColor keeps content below a solid bar.
 */
package com.ch999.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/** Draws the layout under a transparent status bar; a fake status bar view takes its height. */
public class FullScreenUtils {
    /** Transparent status bar over the content; fakeStatusBar (may be null) gets the bar's height; dark: dark icons. */
    public static void setFullScreenDefault(Activity activity, View fakeStatusBar, boolean dark) {
        Window w = activity.getWindow();
        // The translucent flag would override the colour set below, so it is cleared first.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw its system bar backgrounds for setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        // False lets content extend under the bar, which is why the fake bar needs the bar's
        // height.
        WindowCompat.setDecorFitsSystemWindows(w, false);
        WindowCompat.getInsetsController(w, w.getDecorView()).setAppearanceLightStatusBars(dark);
        if (fakeStatusBar != null) {
            ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
            // A view not yet placed in a parent has no params and keeps its height.
            if (lp != null) {
                lp.height = StatusBarUtil.getStatusBarHeight(activity);
                fakeStatusBar.setLayoutParams(lp);
            }
        }
    }

    /** A status bar of the given colour above the content; dark: dark icons. */
    public static void setFullScreenColor(Activity activity, int color, boolean dark) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
        // True makes the system inset the content so it starts below the coloured bar.
        WindowCompat.setDecorFitsSystemWindows(w, true);
        WindowCompat.getInsetsController(w, w.getDecorView()).setAppearanceLightStatusBars(dark);
    }
}
