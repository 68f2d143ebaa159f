/*
 * Wraps another drawable and forwards drawing, bounds, alpha, color filter, state, level, padding
 * and visibility to it. It also acts as that drawable's callback, passing invalidate and schedule
 * requests up to its own host. Swapping drawable rewires the callbacks. Every method copes with a
 * null drawable by drawing nothing and returning neutral values.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A drawable that forwards drawing, bounds, state and level to a wrapped [drawable]; the
 * counterpart of the platform DrawableWrapper, which exists only from API 23.
 */
internal open class DrawableWrapperCompat(dr: Drawable?) : Drawable(), Drawable.Callback {

    var drawable: Drawable? = null
        set(value) {
            // Detaching the old drawable stops its redraw requests from reaching this wrapper. The
            // new drawable gets bounds, state and level only on the next change of each.
            field?.callback = null
            field = value
            value?.callback = this
            invalidateSelf()
        }

    init {
        // Assigned through the setter, so the constructor's drawable gets the callback wiring too.
        drawable = dr
    }

    override fun draw(canvas: Canvas?) {
        canvas?.let { drawable?.draw(it) }
    }

    override fun onBoundsChange(bounds: Rect) {
        drawable?.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    /**
     * With no drawable, it reports TRANSPARENT and −1 for intrinsic size, meaning no intrinsic
     * size.
     */
    override fun getOpacity(): Int = drawable?.opacity ?: PixelFormat.TRANSPARENT

    override fun isStateful(): Boolean = drawable?.isStateful ?: false

    override fun onStateChange(state: IntArray): Boolean = drawable?.setState(state) ?: false

    override fun onLevelChange(level: Int): Boolean = drawable?.setLevel(level) ?: false

    override fun getIntrinsicWidth(): Int = drawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = drawable?.intrinsicHeight ?: -1

    override fun getPadding(padding: Rect): Boolean = drawable?.getPadding(padding) ?: false

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean =
        super.setVisible(visible, restart) or (drawable?.setVisible(visible, restart) ?: false)

    /**
     * Redraw and animation requests from the wrapped drawable go to whoever hosts this wrapper.
     */
    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = scheduleSelf(what, `when`)

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
}
