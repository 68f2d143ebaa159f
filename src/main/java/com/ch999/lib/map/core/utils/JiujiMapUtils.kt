/*
 * Reads this app's manifest meta-data to decide which map platform to use and which class serves
 * it, and separately measures the great-circle distance between two coordinates. findMapPlatform
 * takes the first meta-data key that starts with the header and matches a MapPlatform key.
 * findMapClient then looks up the entry named header, separator, platform key and loads the class
 * named in its value. Both lookups depend on entries being named that way. The distance method
 * shares no state with them.
 */
package com.ch999.lib.map.core.utils

import android.content.Context
import android.content.pm.PackageManager
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.MapPlatform
import com.ch999.lib.map.core.interfaces.IMapManager
import kotlin.jvm.JvmStatic
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object JiujiMapUtils {

    private const val META_DATA_MAP_HEADER = "JiujiMap"
    private const val METE_DATA_SPLIT_SYMBOL = "_"

    fun findMapPlatform(context: Context): MapPlatform? {
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.let { metaData ->
                metaData.keySet().forEach {
                    if (it.startsWith(META_DATA_MAP_HEADER)) {
                        // Skips the header plus one separator character, so a key "JiujiMap_xyz"
                        // yields "xyz", which is compared against each MapPlatform key.
                        val platform = it.substring(META_DATA_MAP_HEADER.length+1)
                        MapPlatform.values().forEach { mapPlatform ->
                            if (mapPlatform.key == platform) {
                                // Returns at the first match. Bundle key order is not defined, so
                                // with several matching entries the chosen platform is not fixed.
                                return mapPlatform
                            }
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun findMapClient(context: Context, platform: MapPlatform?): Class<*>? {
        // Accepting null lets the result of findMapPlatform be passed straight in.
        if (platform == null) {
            return null
        }
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.let { metaData ->
                val key = "$META_DATA_MAP_HEADER$METE_DATA_SPLIT_SYMBOL${platform.key}"
                // With no entry for this key, or no meta-data at all, the method falls through to
                // return null.
                metaData.getString(key)?.let {
                    try {
                        val clazz = Class.forName(it)
                        // Class.interfaces lists only interfaces the class declares itself, so a
                        // class that gets IMapManager through a superclass or a sub-interface
                        // fails this check.
                        clazz.interfaces.let {
                            if (it.contains(IMapManager::class.java)) {
                                return clazz
                            }
                        }
                        // This exception is not caught by the handlers below, so it reaches the
                        // caller, as does the one raised for a missing class.
                        throw IllegalArgumentException("$it is not implements ${IMapManager::class.java.name}")
                    } catch (e: ClassNotFoundException) {
                        throw IllegalArgumentException("can not find class $it")
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun calculateLineDistance(latLng1: LatLng?, latLng2: LatLng?): Float {
        try {
            if (latLng1 != null && latLng2 != null) {
                val lng1 = latLng1.lng
                val lat1 = latLng1.lat
                val lng2 = latLng2.lng
                val lat2 = latLng2.lat
                // Degrees times pi/180 gives radians.
                val radLng1 = lng1 * 0.01745329251994329
                val radLat1 = lat1 * 0.01745329251994329
                val radLng2 = lng2 * 0.01745329251994329
                val radLat2 = lat2 * 0.01745329251994329
                // Points on the unit sphere
                val x1 = cos(radLng1) * cos(radLat1)
                val y1 = cos(radLat1) * sin(radLng1)
                val z1 = sin(radLat1)
                val x2 = cos(radLng2) * cos(radLat2)
                val y2 = cos(radLat2) * sin(radLng2)
                val z2 = sin(radLat2)
                // Straight-line distance between the two unit-sphere points, from 0 for identical
                // points up to 2 for antipodal ones.
                val chord = sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2))
                // Arc length from the chord, scaled by the earth's diameter in metres
                return (asin(chord / 2.0) * 1.27420015798544E07).toFloat()
            } else {
                // A null argument ends in the catch below, so the method returns 0, the same value
                // identical points produce.
                throw Exception("非法坐标值")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0F
    }

}
