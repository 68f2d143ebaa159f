/*
 * Static helpers for the image wall: finding the application without a context, string emptiness,
 * a short toast, and a check before touching an activity.
 */
package com.dorvarex.imagewalllib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class Tools {
    /**
     * The running application, read from ActivityThread; null when it cannot be reached.
     */
    @SuppressLint("PrivateApi")
    public static Application getApplicationByReflect() {
        try {
            // ActivityThread is a hidden framework class; any failure to find, call or cast it
            // returns null.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isEmpty(String s) {
        // A string of only spaces is not empty here.
        return s == null || s.length() == 0;
    }

    public static void toastShowShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
