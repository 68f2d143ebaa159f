/*
 * Thin wrappers over ContextCompat and LayoutInflater, plus a helper that appends text to a
 * SpannableStringBuilder with one span covering only the appended part.
 */
@file:JvmName("CompatExtensionsKt")

package com.ch999.lib.common.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun LayoutInflater.inflateCompat(@LayoutRes resource: Int, root: ViewGroup? = null): View {
    // With the default null root, the inflated view is returned unattached to any parent.
    return inflate(resource, root)
}

fun SpannableStringBuilder.appendCompat(text: CharSequence, what: Any, flags: Int): SpannableStringBuilder {
    // begin is read before appending, so the span covers exactly the new text; a length of 5 plus
    // "abc" gives a span from 5 to 8.
    val begin = length
    append(text)
    setSpan(what, begin, length, flags)
    return this
}
