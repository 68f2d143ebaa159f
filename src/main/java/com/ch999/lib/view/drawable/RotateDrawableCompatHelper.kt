/*
 * Contract for a rotatable drawable: an angle, the outer drawable, its child, and rotated drawing.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal interface RotateDrawableCompatHelper {
    var degrees: Float
    val currentDrawable: Drawable?
    val childDrawable: Drawable?

    fun draw(canvas: Canvas?)
}
