/*
 * Holds a pluggable router; routeTo hands a non-null context and non-empty path to it, else does
 * nothing.
 */
package com.ch999.lib.common.extension

import android.content.Context

/**
 * 路由跳转入口，使用前需设置[router]。
 */
object RouterExtensions {

    var router: ((Context, String) -> Unit)? = null

    fun routeTo(context: Context?, path: String?) {
        if (context == null) return
        if (path.isNullOrEmpty()) return
        router?.invoke(context, path)
    }

}
