/*
 * Listens to the orientation sensor and passes each new heading to currentMarker as a rotation.
 * The reading is corrected for screen rotation and wrapped into −180..180. Updates are throttled
 * by time and by a minimum change. registerSensorListener and unRegisterSensorListener must be
 * paired by the owner; only the sensor callbacks drive rotation.
 */
package com.ch999.lib.map.core.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.Surface
import android.view.WindowManager
import com.ch999.lib.map.core.interfaces.IMarker
import kotlin.math.abs

/**
 * Turns the current location marker with the device heading, read from the orientation sensor.
 */
class SensorEventHelper(context: Context) : SensorEventListener {

    /**
     * Safe casts leave null when a service is missing, and every use is null-guarded, so without a
     * sensor nothing is registered or turned.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

    @Suppress("DEPRECATION")
    private val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)

    private var lastTime = 0L
    private var angle = 0f

    /** The marker to turn; null stops turning any marker. */
    var currentMarker: IMarker? = null

    fun registerSensorListener() {
        sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    fun unRegisterSensorListener() {
        sensorManager?.unregisterListener(this, sensor)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        // At most ten turns a second, and only for a change of more than 3 degrees.
        if (SystemClock.uptimeMillis() - lastTime < TIME_SENSOR) return
        @Suppress("DEPRECATION")
        if (event.sensor.type != Sensor.TYPE_ORIENTATION) return
        // Example: an azimuth of 350 on a screen rotated 90 gives 440 % 360 = 80. An azimuth of
        // 300 with no rotation wraps to −60.
        var x = (event.values[0] + screenRotationAngle()) % 360f
        if (x > 180f) x -= 360f else if (x < -180f) x += 360f
        // Compared with the last applied angle, not the last reading, so slow drift still turns
        // the marker once it adds up to 3 degrees. Across the ±180 seam, 179 against −179 counts
        // as a change of 358.
        if (abs(angle - x) < 3f) return
        // A NaN reading fails the comparison above, so it gets here and is stored as 0.
        angle = if (x.isNaN()) 0f else x
        // The marker angle counts counter-clockwise, the heading clockwise.
        currentMarker?.setRotateAngle(360f - angle)
        // The timestamp moves only when the marker turns, so skipped small changes do not delay
        // the next turn.
        lastTime = SystemClock.uptimeMillis()
    }

    @Suppress("DEPRECATION")
    private fun screenRotationAngle(): Int = when (windowManager?.defaultDisplay?.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> -90
        else -> 0
    }

    companion object {
        private const val TIME_SENSOR = 100L
    }
}
