/*
 * Walks ContextWrapper base contexts until it finds an Activity, returning null when the chain
 * ends at a context that is neither.
 */
@file:JvmName("ContextExtensionsKt")

package com.ch999.lib.common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context?.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}
