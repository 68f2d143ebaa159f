/*
 * On API 26 only, for activities whose theme is translucent or floating, resets the requested
 * screen orientation to unspecified. checkAndFixOrientation is the entry point: needFixOrientation
 * checks the API level and the theme attributes, and only then fixOrientation rewrites the
 * orientation through reflection.
 */
package com.ch999.lib.common.extension

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

object ActivityCompat {

    @JvmStatic
    fun checkAndFixOrientation(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (needFixOrientation(activity)) {
            fixOrientation(activity)
        }
    }

    @JvmStatic
    fun needFixOrientation(activity: Activity?): Boolean {
        // Only API level 26 matches, and any other level returns false without reading the theme.
        return Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)
    }

    private fun isTranslucentOrFloating(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return try {
            // TypedArray indexes follow the array order, 0 for translucent and 1 for floating, and
            // a missing attribute reads as false.
            val ta = activity.theme.obtainStyledAttributes(
                intArrayOf(
                    android.R.attr.windowIsTranslucent,
                    android.R.attr.windowIsFloating
                )
            )
            val isTranslucent = ta.getBoolean(0, false)
            val isFloating = ta.getBoolean(1, false)
            ta.recycle()
            isTranslucent || isFloating
        } catch (throwable: Throwable) {
            false
        }
    }

    // Sets screenOrientation of the Activity's [mActivityInfo] to 'unspecified' via reflection.
    private fun fixOrientation(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return try {
            // If the field is absent or cannot be accessed, the catch returns false and the
            // orientation stays as it was.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[activity]
            // result is true only when the field holds an ActivityInfo.
            val result = o as? ActivityInfo != null
            if (result) {
                (o as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            field.isAccessible = false
            result
        } catch (throwable: Throwable) {
            false
        }
    }

}
