/*
 * Reads the label from the package manager; any exception becomes null instead of reaching the
 * notification code.
 */
package com.ch999.upgrade.util

import android.content.Context

/** The app's facts the upgrade notification shows. */
object AppUtil {
    /** The application's label, or null when the package manager cannot tell it. */
    @JvmStatic
    fun getAppName(context: Context): String? = try {
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()
    } catch (e: Exception) {
        null
    }
}
