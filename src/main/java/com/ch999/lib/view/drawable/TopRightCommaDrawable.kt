/*
 * Fills a comma-like shape inside the inset rectangle. The outline runs from a small half-circle
 * cap at the top-left, along the top edge, round a top-right corner of largeRadius, down the right
 * edge, and back up along a quarter-circle arc. An optional diagonal gradient is rebuilt whenever
 * the rectangle is recomputed.
 */
package com.ch999.lib.view.drawable

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt

class TopRightCommaDrawable : StrokePaintPathDrawable() {
    private var strokeColors: IntArray? = null
    var smallRadius: Float = 14f
        set(value) {
            if (field != value) {
                field = value
                markPathIsDirty()
            }
        }
    var largeRadius: Float = 28f
        set(value) {
            if (field != value) {
                field = value
                markPathIsDirty()
            }
        }

    //region appearance
    init {
        // FILL_AND_STROKE replaces the base class's stroke-only style, so the shape is filled.
        strokePaint.style = Paint.Style.FILL_AND_STROKE
    }

    fun setGradientColor(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int
    ) {
        strokeColors = intArrayOf(startColor, endColor)
        // An opaque colour keeps the paint's alpha from fading the gradient shader. Marking the
        // bounds dirty makes the next draw rebuild both the shader and the path.
        strokePaint.color = 0xff000000.toInt()
        markBoundsIsDirty()
        invalidateSelf()
    }
    //endregion

    override fun onEnsureValidRect(rectF: RectF) {
        super.onEnsureValidRect(rectF)
        strokeColors?.apply {
            // Positions are index / size, so two colours sit at 0 and 0.5, and the end colour
            // fills the second half of the top-left to bottom-right diagonal.
            val positions = FloatArray(size).apply {
                forEachIndexed { index, _ ->
                    this[index] = index.toFloat() / this@apply.size
                }
            }
            paint.shader = LinearGradient(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom,
                this,
                positions,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onBuildPath(path: Path) {
        super.onBuildPath(path)
        val left = strokeRectF.left
        val top = strokeRectF.top
        val right = strokeRectF.right
        val bottom = strokeRectF.bottom
        path.apply {
            reset()
            /*
         *------------- *
         *      |        |
         *      |        *
         *      |       / |
         *      |   -- +  |
         *      |     \   |
         *  ----+-----------
         *          | \   |
         *          |  \  |
         *          |   \ |
         *          |   / *
         *          |  /  |
         *          | /   |
         *          +--   |
         *         /      |
         *        / =====+-----------
         *       |      \  |
         *       v       \ |
         *               [*]
         * */
            moveTo(left + smallRadius, top + smallRadius * 2)
            // Angles run clockwise from the right. Starting at the bottom of the small circle and
            // sweeping 180 degrees ends at its top point.
            arcTo(
                RectF(
                    left,
                    top,
                    left + smallRadius * 2,
                    top + smallRadius * 2
                ), 90f, 180f, false
            )
            lineTo(right - largeRadius, top)
            arcTo(
                RectF(
                    right - largeRadius * 2,
                    top,
                    right,
                    top + largeRadius * 2
                ), 270f, 90f, false
            )
            lineTo(right, bottom)
            // With strokeRectF 0,0,100,100 and smallRadius 14, the oval spans x -44..100 and y
            // 28..172, centred at 28,100. Starting at 0 degrees puts the arc at 100,100, the
            // current point. Sweeping -90 ends at 28,28, and close then runs back to the start at
            // 14,28.
            arcTo(
                RectF(
                    right - (bottom - top - smallRadius * 2) * 2,
                    top + smallRadius * 2,
                    right,
                    top + smallRadius * 2 + (bottom - top - smallRadius * 2) * 2
                ), 0f, -90f, false
            )
            close()
        }
    }
}
