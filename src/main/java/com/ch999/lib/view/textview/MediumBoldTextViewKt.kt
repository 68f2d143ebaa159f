/*
 * Null-tolerant extensions that fake a medium weight by stroking the glyphs. Setting true gives
 * FILL_AND_STROKE with width 0.8, and false restores FILL with no stroke. getMediumBold only tests
 * the style, so a null receiver reads false.
 */
package com.ch999.lib.view.textview

import android.graphics.Paint
import android.text.TextPaint
import android.widget.TextView

fun TextView?.mediumBold() {
    this.setMediumBold(true)
}

fun TextView?.getMediumBold(): Boolean {
    return (this?.paint).getMediumBold()
}

fun TextView?.setMediumBold(value: Boolean) {
    (this?.paint).setMediumBold(value)
}

fun TextPaint?.mediumBold() {
    this.setMediumBold(true)
}

fun TextPaint?.getMediumBold(): Boolean {
    return this?.style == Paint.Style.FILL_AND_STROKE
}

fun TextPaint?.setMediumBold(value: Boolean) {
    this?.let {
        it.strokeWidth = if (value) 0.8f else 0f
        it.style = if (value) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
    }
}
