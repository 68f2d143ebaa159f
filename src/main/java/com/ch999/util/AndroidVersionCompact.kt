package com.ch999.util

import android.content.Context
import android.os.Build

object AndroidVersionCompact {

    fun isTiramisu(): Boolean {
        return Build.VERSION.SDK_INT >= 33
    }

    fun Context.isVersionAllTIRAMISU(): Boolean {
        // True only when the device runs API 33 or higher and the app also targets 33 or higher.
        return isTiramisu() && applicationInfo.targetSdkVersion >= 33
    }

    /**
     * 存储权限兼容，安卓13不需要申请这两个权限
     */
    @JvmOverloads
    fun getStoragePermissionCompact13(context: Context, vararg other: String = arrayOf()): List<String> {
        // Copies the extras so adding permissions leaves the caller's array unchanged.
        val p = other.toMutableList()
        if (!context.isVersionAllTIRAMISU()) {
            // Both storage permissions go after any extras.
            p.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            p.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return p
    }
}
