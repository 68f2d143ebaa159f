/*
 * Draws a circular progress ring: a full background ring with backStrokePaint, then an arc of
 * progress percent of 360 degrees, rotated to start at startAngle. Progress is set directly or
 * through the drawable level. A two-colour sweep gradient from setStrokeColor becomes
 * strokePaint's shader when the rect is prepared.
 */
package com.ch999.lib.view.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import androidx.annotation.FloatRange

class GradientProgressDrawable : StrokePaintDrawable() {
    private val backStrokePaint = Paint()
    private var strokeColors: IntArray? = null
    // 0 - 100
    @FloatRange(from = 0.0, to = 100.0)
    var progress: Int = 0
        set(value) {
            // Clamps to 0..100, e.g. 150 becomes 100, and redraws only when the stored value
            // changes.
            val newProgress = value.coerceAtLeast(0).coerceAtMost(100)
            if (field != newProgress) {
                field = newProgress
                invalidateSelf()
            }
        }

    // Start Clockwise default right center
    @FloatRange(from = 0.0, to = 360.0)
    var startAngle = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    // 逆时针
    var anticlockwise = false
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * The copy runs before the colour is cleared, so the background ring takes paint's settings
     * but stays invisible until reconfigured.
     */
    init {
        strokePaint.strokeCap = Paint.Cap.ROUND
        copyPaintToBackgroundPaint()
        backStrokePaint.color = Color.TRANSPARENT
    }

    private val sweepAngle: Float
        get() {
            return 360f * progress / 100
        }

    /**
     * Copies only paint's current settings, so call it again after changing paint; config then
     * adjusts the copy.
     */
    fun copyPaintToBackgroundPaint(
        config: (Paint.() -> Unit)? = null
    ) {
        backStrokePaint.copyFrom(paint)
        config?.invoke(backStrokePaint)
    }

    private fun Paint.copyFrom(source: Paint) {
        flags = source.flags
        style = source.style
        color = source.color
        strokeWidth = source.strokeWidth
        strokeCap = source.strokeCap
        strokeJoin = source.strokeJoin
        strokeMiter = source.strokeMiter
    }

    fun setStrokeColor(startColor: Int, endColor: Int) {
        strokeColors = intArrayOf(startColor, endColor)
        // The colour is opaque so the paint's alpha does not fade the gradient shader.
        strokePaint.color = Color.BLACK
        invalidateSelf()
    }

    override fun onLevelChange(level: Int): Boolean {
        super.onLevelChange(level)
        // Maps the level range 0..10000 to percent and truncates, e.g. level 2599 gives 25.
        this.progress = (100f * (level.toFloat() / 10000f)).toInt()
        return true
    }

    // 基于当前参数构建新的Shader 使用颜色数组构建渐变
    override fun onEnsureValidRect(rectF: RectF) {
        super.onEnsureValidRect(rectF)
        // Config shader
        strokeColors?.let {
            // The colours are reversed so that startColor still sits at startAngle once draw
            // rotates the arc back.
            val colors = if (anticlockwise) {
                it.reversedArray()
            } else {
                it
            }
            strokePaint.shader = SweepGradient(
                rectF.centerX(),
                rectF.centerY(),
                IntArray(colors.size + 1).also { arr ->
                    System.arraycopy(colors, 0, arr, 0, colors.size)
                    // The first colour is repeated so the gradient wraps back to it after the arc;
                    // with two colours the positions are 0, sweep/360 and 1, e.g. 0, 0.5, 1 at
                    // progress 50.
                    arr[colors.size] = colors[0]
                },
                FloatArray(colors.size + 1).also { arr ->
                    arr[0] = 0f
                    arr[1] = sweepAngle / 360f
                    arr[arr.lastIndex] = 1f
                })
        }
    }

    override fun draw(canvas: Canvas) {
        if (!this.ensureValidRect()) return
        // Back circle.
        val saveCount = canvas.save()
        canvas.drawArc(strokeRectF, 0f, 360f, false, backStrokePaint)

        // Progress circle
        if (!anticlockwise) {
            // The arc is always drawn clockwise from 0; when anticlockwise, the canvas is turned
            // back by the sweep so the arc ends at startAngle, e.g. start 0 and progress 25 rotate
            // by -90.
            canvas.rotate(startAngle, strokeRectF.centerX(), strokeRectF.centerY())
        } else {
            canvas.rotate(
                startAngle - sweepAngle,
                strokeRectF.centerX(),
                strokeRectF.centerY()
            )
        }
        canvas.drawArc(strokeRectF, 0f, sweepAngle, false, strokePaint)

        canvas.restoreToCount(saveCount)
    }

}
