/*
 * Converts between dp, sp and pixels and reads screen width, height and density; each call fetches
 * fresh metrics from the default display of the context's window manager.
 */
package com.belletor.kulakeyboard.library.util

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Desc:屏幕参数工具
 */
object DensityUtil {

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = getDisplayMetrics(context).density
        // Rounds to nearest, so 1.5 dp at density 3.0 gives 4.5 and then 5 px.
        return (dpValue * scale).roundToInt()
    }

    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = getDisplayMetrics(context).density
        return (pxValue / scale).roundToInt()
    }

    fun sp2px(context: Context, spVal: Float): Int {
        // Unlike dp2px, this reads the resources' display metrics, and the sp unit includes the
        // user's font scale.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spVal, context.resources.displayMetrics
        ).roundToInt()
    }

    fun px2sp(context: Context, pxVal: Float): Float {
        // Not rounded, unlike the other conversions; dividing by scaledDensity undoes font
        // scaling.
        return (pxVal / getDisplayMetrics(context).scaledDensity)
    }

    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        d.getMetrics(metrics)
        return metrics
    }

    fun getScreenWidth(context: Context): Int {
        val metrics = getDisplayMetrics(context)
        return metrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val metrics = getDisplayMetrics(context)
        return metrics.heightPixels
    }

    fun getDensity(context: Context): Float {
        val metrics = getDisplayMetrics(context)
        return metrics.density
    }
}
