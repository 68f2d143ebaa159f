/*
 * Converts points between three coordinate systems. The GPS-to-grid offset comes from transform(),
 * which works out polynomial-and-sine offsets around a fixed centre and scales them to degrees by
 * latitude. The reverse step reuses that offset as an approximation. The Baidu steps are a small
 * polar perturbation plus a fixed shift, and bd09_To_Gps84 chains two conversions.
 */
package com.ch999.lib.map.core.utils

import com.ch999.lib.map.core.data.LatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Conversions between the WGS-84 (GPS), GCJ-02 (China's offset grid, used by Tencent and AMap)
 * and BD-09 (Baidu) coordinate systems. Points outside China have no GCJ-02 offset.
 */
object PositionTransformUtils {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = PI * 3000.0 / 180.0

    /**
     * A plain latitude/longitude box: every point inside it is shifted, and every point outside it
     * is returned unchanged.
     */
    @JvmStatic
    fun outOfChina(lat: Double, lon: Double): Boolean =
        lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    /** WGS-84 => GCJ-02 */
    @JvmStatic
    fun gps84_To_Gcj02(lat: Double, lon: Double): LatLng =
        if (outOfChina(lat, lon)) LatLng(lat, lon) else transform(lat, lon)

    /** GCJ-02 => WGS-84, by subtracting the offset of the point itself. */
    @JvmStatic
    fun gcj_To_Gps84(lat: Double, lon: Double): LatLng {
        if (outOfChina(lat, lon)) return LatLng(lat, lon)
        val shifted = transform(lat, lon)
        // Assumes the offset at the shifted point is about the offset at the true point, so true ≈
        // 2·gcj − transform(gcj). For example, if transform adds 0.002 to latitude 30.0, the
        // result is 29.998. It is a single step with no iteration, so a small error remains.
        return LatLng(lat * 2 - shifted.lat, lon * 2 - shifted.lng)
    }

    /** GCJ-02 => BD-09 */
    @JvmStatic
    fun gcj02_To_Bd09(lat: Double, lon: Double): LatLng {
        // The point is treated as polar, with lon as x and lat as y. Radius and angle are nudged
        // by sine/cosine terms, and then a fixed 0.006 is added to latitude and 0.0065 to
        // longitude. There is no outOfChina check here.
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return LatLng(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /** BD-09 => GCJ-02 */
    @JvmStatic
    fun bd09_To_Gcj02(lat: Double, lon: Double): LatLng {
        // Undoes gcj02_To_Bd09 in reverse order: it removes the fixed shift first, then subtracts
        // perturbations computed from the unshifted values. A round trip is close but not exact.
        val x = lon - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return LatLng(z * sin(theta), z * cos(theta))
    }

    /** BD-09 => WGS-84 */
    @JvmStatic
    fun bd09_To_Gps84(lat: Double, lon: Double): LatLng {
        // The outOfChina check in gcj_To_Gps84 is made on the intermediate GCJ-02 value, not on
        // the BD-09 input.
        val gcj = bd09_To_Gcj02(lat, lon)
        return gcj_To_Gps84(gcj.lat, gcj.lng)
    }

    private fun transform(lat: Double, lon: Double): LatLng {
        // Offsets are evaluated relative to longitude 105 and latitude 35. At exactly that point
        // every sine term is zero, so the raw offsets are −100 for latitude and 300 for longitude
        // before scaling.
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        val magic = 1 - EE * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        // Converts the raw offsets to degrees. Latitude is divided by A(1−EE)/magic^1.5·π/180.
        // Longitude is divided by A/√magic·cos(lat)·π/180, so the same raw offset gives more
        // degrees of longitude nearer the poles.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return LatLng(lat + dLat, lon + dLon)
    }

    private fun transformLat(x: Double, y: Double): Double {
        // sqrt(abs(x)) keeps the term real for points west of the centre, where x is negative.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
