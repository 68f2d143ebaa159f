/* Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview). */
package me.xfans.lib.voicewaveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * A row of vertical bars, one per body added (its height in percent of the view); while started,
 * every [duration] ms the bars are redrawn at new heights: random ones in UP_DOWN_RANDOM, the row
 * shifted by one in LEFT_RIGHT.
 */
class VoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var waveMode: WaveMode = WaveMode.UP_DOWN_RANDOM
    /** Bar width and gap in px. */
    var lineWidth: Int = (2 * resources.displayMetrics.density).toInt()
    var lineSpace: Int = (1 * resources.displayMetrics.density).toInt()
    var duration: Long = 200L
    var lineColor: Int = 0xFF000000.toInt()

    private val bodies = mutableListOf<Int>()
    private val heights = mutableListOf<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            step()
            invalidate()
            postDelayed(this, duration)
        }
    }

    fun addBody(percent: Int) {
        bodies.add(percent)
        heights.add(percent / 100f)
        invalidate()
    }

    fun removeAll() {
        bodies.clear()
        heights.clear()
        invalidate()
    }

    fun start() {
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
        for (i in bodies.indices) heights[i] = bodies[i] / 100f
        invalidate()
    }

    private fun step() {
        if (heights.isEmpty()) return
        when (waveMode) {
            WaveMode.UP_DOWN_RANDOM -> for (i in heights.indices) heights[i] = bodies[i] / 100f * (0.2f + Random.nextFloat() * 0.8f)
            WaveMode.LEFT_RIGHT -> heights.add(0, heights.removeAt(heights.size - 1))
        }
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = lineColor
        val total = heights.size * lineWidth + (heights.size - 1).coerceAtLeast(0) * lineSpace
        var x = (width - total) / 2f
        val cy = height / 2f
        for (h in heights) {
            val half = h * height / 2
            canvas.drawRect(x, cy - half, x + lineWidth, cy + half, paint)
            x += lineWidth + lineSpace
        }
    }
}
