package com.ch999.lib.common.extension

import android.app.PendingIntent
import android.os.Build

import kotlin.jvm.JvmStatic

/**
 * Helpers that only add a flag on API levels that define it, so one call site works on every
 * version.
 */
object PendingIntentCompat {

    /**
     * 设置FLAG为MUTABLE，兼容老版本 没有MUTABLE情况
     *
     * <pre>
     *     // 可直接这样使用
     *     PendingIntent.getActivity(context, id, intent, mutable(PendingIntent.FLAG_UPDATE_CURRENT))
     * </pre>
     *
     * @param flags 传统FLAG参数，例如：PendingIntent.FLAG_UPDATE_CURRENT、PendingIntent.FLAG_CANCEL_CURRENT 等
     * @return 针对Android S后增加 支持二次修改的FLAG_MUTABLE
     */
    @JvmStatic
    fun mutable(flags: Int): Int {
        // FLAG_MUTABLE only exists from API 31; below that the flags are returned unchanged.
        // Example: FLAG_UPDATE_CURRENT stays as is on API 30.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags.or(PendingIntent.FLAG_MUTABLE)
        } else {
            flags
        }
    }

    /**
     * 设置FLAG为IMMUTABLE，兼容老版本 没有IMMUTABLE情况
     *
     * <pre>
     *     // 可直接这样使用
     *     PendingIntent.getActivity(context, id, intent, immutable(PendingIntent.FLAG_UPDATE_CURRENT))
     * </pre>
     *
     * @param flags 传统FLAG参数，例如：PendingIntent.FLAG_UPDATE_CURRENT、PendingIntent.FLAG_CANCEL_CURRENT 等
     * @return 针对Android 6.0后增加 支持禁止二次修改的FLAG_IMMUTABLE
     */
    @JvmStatic
    fun immutable(flags: Int): Int {
        // FLAG_IMMUTABLE only exists from API 23; older versions get the flags back unchanged.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags.or(PendingIntent.FLAG_IMMUTABLE)
        } else {
            flags
        }
    }
}
