/*
 * Base drawable that paints in stroke style and keeps a rectangle inset from its bounds by half
 * the stroke width, so the stroke lands inside the bounds. A bounds change only sets a dirty flag.
 * Subclasses call ensureValidRect before drawing, which recomputes the rectangle lazily and then
 * runs the onEnsureValidRect hook.
 */
package com.ch999.lib.view.drawable

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

abstract class StrokePaintDrawable : PaintDrawable() {

    init {
        strokePaint.style = Paint.Style.STROKE
    }

    open val strokePaint: Paint
        get() = paint

    val strokeRectF = RectF()

    private var boundsIsDirty = false

    var strokeColor: Int
        get() = strokePaint.color
        set(value) {
            if (strokePaint.color != value) {
                strokePaint.color = value
                invalidateSelf()
            }
        }

    var strokeWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {
            if (strokePaint.strokeWidth != value) {
                strokePaint.strokeWidth = value
                invalidateSelf()
            }
        }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        markBoundsIsDirty()
    }

    open fun markBoundsIsDirty() {
        boundsIsDirty = true
    }

    protected fun ensureValidRect(): Boolean {
        if (boundsIsDirty) {
            boundsIsDirty = false
            // For example, bounds 0,0,100,50 with stroke width 4 give 2,2,98,48.
            val inset = strokePaint.strokeWidth / 2
            bounds.apply {
                strokeRectF.set(
                    left + inset,
                    top + inset,
                    right - inset,
                    bottom - inset
                )
            }
            onEnsureValidRect(strokeRectF)
        }
        // Returns false when the inset rectangle is empty, such as bounds narrower than the stroke
        // width, which tells callers to skip drawing.
        return !strokeRectF.isEmpty
    }

    protected open fun onEnsureValidRect(rectF: RectF) {
    }
}
