/*
 * Gives the first child of the window's content frame, or null when the frame or child is absent.
 */
@file:JvmName("ActivityExtensionsKt")

package com.ch999.lib.common.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup

val Activity.contentView: View?
    get() {
        val parent = findViewById<ViewGroup>(android.R.id.content)
        return parent?.getChildAt(0)
    }
