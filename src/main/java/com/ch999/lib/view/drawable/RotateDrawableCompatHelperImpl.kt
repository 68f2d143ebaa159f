/*
 * Holds the rotation angle and draws the child rotated about the centre of the child's own bounds.
 * The child is fetched through the provider on each access, so a swapped child is picked up.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal class RotateDrawableCompatHelperImpl(
    override val currentDrawable: Drawable?,
    val childDrawableProvider: () -> Drawable?,
) : RotateDrawableCompatHelper {
    override var degrees = 0f
        set(value) {
            // A redraw of the outer drawable is requested only when the angle actually changes.
            if (field != value) {
                field = value
                currentDrawable?.invalidateSelf()
            }
        }

    override val childDrawable: Drawable?
        get() = childDrawableProvider()

    override fun draw(canvas: Canvas?) {
        canvas ?: return
        childDrawable?.run {
            val rect = bounds
            val w = rect.right - rect.left
            val h = rect.bottom - rect.top
            val save = canvas.save()
            // For example, bounds 0,0,40,20 give a pivot of 20,10.
            canvas.rotate(
                degrees,
                rect.left + w * 0.5f,
                rect.top + h * 0.5f,
            )
            draw(canvas)
            canvas.restoreToCount(save)
        }
    }

}
