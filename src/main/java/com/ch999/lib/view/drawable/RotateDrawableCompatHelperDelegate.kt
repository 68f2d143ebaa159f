/*
 * Lets a drawable fulfil RotateDrawableCompatHelper by forwarding every property and draw to a
 * held helper, so both wrapper classes share one implementation while keeping their own base
 * classes.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal interface RotateDrawableCompatHelperDelegate : RotateDrawableCompatHelper {
    val helper: RotateDrawableCompatHelper

    override var degrees: Float
        get() = helper.degrees
        set(value) {
            helper.degrees = value
        }
    override val currentDrawable: Drawable?
        get() = helper.currentDrawable
    override val childDrawable: Drawable?
        get() = helper.childDrawable

    override fun draw(canvas: Canvas?) {
        helper.draw(canvas)
    }
}
