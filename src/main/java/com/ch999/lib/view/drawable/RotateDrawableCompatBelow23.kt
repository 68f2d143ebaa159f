/*
 * The same rotating wrapper as the API 23 one, but based on DrawableWrapperCompat; wrapper picks
 * it below API 23, and its draw also defers to the helper.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal class RotateDrawableCompatBelow23(dr: Drawable?) : DrawableWrapperCompat(dr),
    RotateDrawableCompatHelperDelegate {

    override val helper: RotateDrawableCompatHelper = RotateDrawableCompatHelperImpl(
        currentDrawable = this,
        childDrawableProvider = {
            drawable
        },
    )

    override fun draw(canvas: Canvas?) {
        super<RotateDrawableCompatHelperDelegate>.draw(canvas)
    }
}
