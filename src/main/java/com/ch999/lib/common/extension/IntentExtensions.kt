/*
 * Helpers for reading string extras and launching activities: a null-tolerant extra getter, a
 * reified launcher, and startActivitySafely, which adds URI-read or new-task flags as needed, then
 * reports the outcome through callbacks instead of throwing.
 */
package com.ch999.lib.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import com.ch999.lib.common.provider.JiujiContextProvider

fun Intent?.getStringExtraOrEmpty(
    name: String
): String {
    // A null intent and a missing extra both yield an empty string.
    return this?.getStringExtra(name).orEmpty()
}

/**
 * 启动[T]类型的Activity
 */
inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}

/**
 * 打开Activity
 * @param onSuccess 正常打开Activity后回调
 * @param onFailure 打开Activity出错时回调
 */
@JvmOverloads
fun Context?.startActivitySafely(
    intent: Intent?,
    onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
) {
    intent ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        intent.data?.let {
            // Android 11及以上：跳转页面时带有Uri，添加读Uri所需要的Flag
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    // A null receiver falls back to the application context; only a context that is not an
    // Activity gets NEW_TASK.
    val context = this ?: JiujiContextProvider.application
    val contextIsActivity = context is Activity
    if (!contextIsActivity) {
        // 非Activity的Context启动Activity需要NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
        // onSuccess runs only if startActivity returned without throwing; the added flags stay on
        // the caller's intent.
        onSuccess?.invoke()
    } catch (e: Throwable) {
        // 故意捕获所有 Throwable 防Crash
        onFailure?.invoke(e)
    }
}
