/*
 * Rotating wrapper for API 23 and above, built on the platform DrawableWrapper. Its angle and
 * drawing live in a helper that sees this drawable and whichever child it currently wraps.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
internal class RotateDrawableCompatApi23(dr: Drawable?) :
    DrawableWrapper(dr),
    RotateDrawableCompatHelperDelegate {

    override val helper: RotateDrawableCompatHelper = RotateDrawableCompatHelperImpl(
        currentDrawable = this,
        childDrawableProvider = {
            drawable
        },
    )

    override fun draw(canvas: Canvas?) {
        // Both supertypes supply draw, so the helper's rotated draw is chosen explicitly.
        super<RotateDrawableCompatHelperDelegate>.draw(canvas)
    }
}
