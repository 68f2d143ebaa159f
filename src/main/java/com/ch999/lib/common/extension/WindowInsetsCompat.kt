/*
 * Measures the status bar height in pixels. An activity is first measured from its content view's
 * window insets. Other contexts, or an activity whose insets give null or zero, fall back to the
 * platform dimension resource.
 */
package com.ch999.lib.common.extension

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type

import com.ch999.lib.common.provider.JiujiContextProvider

import kotlin.jvm.JvmStatic

object WindowInsetsCompat {

    /**
     * 全局获取状态栏高度的工具,因为这个工具需要在对应视图加载出来后在执行,所以,推荐在OnResume里取值
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        // With no top activity, the application context is used instead.
        val activity = JiujiContextProvider.topActivity
        val context = activity ?: JiujiContextProvider.application
        return getStatusBarHeight(context)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        return if (context is Activity) {
            getStatusBarHeightByActivity(context) ?: getStatusBarHeightByContext(context)
        } else {
            getStatusBarHeightByContext(context)
        }
    }

    /**
     * 通过Activity 获取状态栏高度
     */
    private fun getStatusBarHeightByActivity(context: Activity): Int? {
        return try {
            // Yields null when the content view has no child, no insets are available yet, the top
            // inset is 0, or anything throws. The caller then uses the resource value.
            context.findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0)
                ?.let { ViewCompat.getRootWindowInsets(it) }
                ?.getInsets(Type.statusBars())
                ?.top.takeIf { it != 0 }
        } catch (e: Throwable) {
            // 故意捕获所有 Throwable，然后可以null
            null
        }
    }

    /**
     * Context 获取状态栏高度
     */
    private fun getStatusBarHeightByContext(context: Context): Int {
        // If the dimension is absent, getIdentifier returns 0, and getDimensionPixelSize then
        // throws rather than returning 0.
        val statusBarHeightResourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return context.resources.getDimensionPixelSize(
            statusBarHeightResourceId
        )
    }
}
