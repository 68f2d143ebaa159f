package com.ch999.lib.view.drawable

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 对号
 * Canvas Path 动画
 * @property p1 [PointF] P1
 * @property p2 [PointF] P2
 * @property p3 [PointF] P3
 * @property l1 [Float] P1 - P2 长度
 * @property l2 [Float] P2 - P3 长度
 * @property turnRatio [Float] 起始点到拐点占总长度的比例
 */
class CheckDrawable : StrokePaintPathDrawable() {
    companion object {
        const val DEFAULT_CHECK_DURATION = 300L
    }

    /**
     * Check mark corners as fractions of the bounds, so the mark scales with any width and height.
     */
    private val p1 = PointF(0.31f, 0.51f)
    private val p2 = PointF(0.46f, 0.65f)
    private val p3 = PointF(0.74f, 0.38f)
    private val l1 = distance(p1, p2)
    private val l2 = distance(p2, p3)
    /**
     * Share of the total stroke spent on the first leg, so both legs are drawn at the same speed
     * across 0 to 100.
     */
    private val turnRatio = l1 / (l1 + l2)

    init {
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    private fun distance(p1: PointF, p2: PointF): Float {
        return sqrt((p2.x - p1.x).pow(2) + (p2.y - p1.y).pow(2))
    }

    /**
     * 绘制Path进度
     * @param start PointF 起始点
     * @param end PointF 结束点
     * @param progress Float 0 - 1
     * @return PointF
     */
    private fun progress(start: PointF, end: PointF, progress: Float): PointF {
        return PointF(
            start.x + (end.x - start.x) * progress,
            start.y + (end.y - start.y) * progress,
        )
    }

    override fun onBuildPath(path: Path) {
        // Zero or negative progress leaves the path empty, so nothing is stroked.
        if (progress <= 0) {
            return
        }
        val ex = bounds.width()
        val ey = bounds.height()
        path.moveTo(p1.x * ex, p1.y * ey)
        // progress is treated as 0 to 100 here; for example 50 becomes 0.5 of the whole mark.
        val progressPercent = progress / 100f
        if (progressPercent < turnRatio) {
            // Rescale to 0 to 1 within the first leg; at progressPercent equal to turnRatio the
            // point reaches p2.
            val progressP = progress(p1, p2, progressPercent / turnRatio)
            path.lineTo(progressP.x * ex, progressP.y * ey)
        } else {
            // Past the turn, the first leg is drawn in full before the partial second leg.
            path.lineTo(p2.x * ex, p2.y * ey)
            val progressP = progress(
                p2,
                p3,
                (progressPercent - turnRatio) / (1 - turnRatio)
            )
            path.lineTo(progressP.x * ex, progressP.y * ey)
        }
    }
}
