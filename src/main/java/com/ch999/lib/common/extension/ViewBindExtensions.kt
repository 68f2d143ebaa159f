/*
 * Shows non-empty text on a TextView, or clears it and applies emptyVisibility.
 */
package com.ch999.lib.common.extension

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

fun TextView?.setTextAndVisible(text: CharSequence?, @StringRes textFormatResId: Int = 0, emptyVisibility: Int = View.GONE) {
    if (this == null) return
    if (text.isNullOrEmpty()) {
        setText("")
        visibility = emptyVisibility
    } else {
        // A nonzero id is used as a format string with text as its one argument.
        this.text = if (textFormatResId != 0) {
            context.getString(textFormatResId, text)
        } else {
            text
        }
        visibility = View.VISIBLE
    }
}
