/*
 * Bolds any TextView by stroking its paint with the given width and redrawing it; a null receiver
 * is ignored.
 */
@file:JvmName("CustomBoldTextViewKt")

package com.ch999.bidbase.view

import android.graphics.Paint
import android.widget.TextView

/**
 * 利用描边加粗文字内容
 */
fun TextView?.setBold(width: Float = 0.8f) {
    if (this == null) return
    paint.apply {
        strokeWidth = width
        style = Paint.Style.FILL_AND_STROKE
    }
    this.invalidate()
}
