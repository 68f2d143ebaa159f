/*
 * Stroke drawable that draws a path which subclasses build in onBuildPath. The path is rebuilt
 * after bounds or progress changes mark it dirty, and progress follows the drawable's level.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.Path

open class StrokePaintPathDrawable : StrokePaintDrawable() {
    protected val path = Path()
    private var pathIsDirty = false
    var progress: Int = 0
        set(value) {
            val finalValue = value.coerceIn(0, 100)
            if (field != finalValue) {
                field = finalValue
                markPathIsDirty()
                invalidateSelf()
            }
        }

    override fun onLevelChange(level: Int): Boolean {
        super.onLevelChange(level)
        // Level 0..10000 maps to progress 0..100, so 5000 gives 50; the setter clamps the value
        // and redraws only on a change.
        progress = (100 * (level.toFloat() / 10000)).toInt()
        return true
    }

    open fun markPathIsDirty() {
        pathIsDirty = true
    }

    override fun markBoundsIsDirty() {
        super.markBoundsIsDirty()
        markPathIsDirty()
    }

    override fun draw(canvas: Canvas) {
        // The inset rectangle must be current before the path is built, because subclasses draw
        // the path from it.
        if (!ensureValidRect()) {
            return
        }
        if (pathIsDirty) {
            buildPath()
        }
        canvas.drawPath(path, strokePaint)
    }

    private fun buildPath() {
        path.apply {
            reset()
            onBuildPath(this)
        }
    }

    protected open fun onBuildPath(path: Path) {
    }
}
