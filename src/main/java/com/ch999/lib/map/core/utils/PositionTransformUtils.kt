/*
 * Adds extension functions on a nullable LatLng that convert between the GPS84, GCJ02 and BD09
 * coordinate systems. Each passes its latitude and longitude to the matching
 * PositionTransformUtils converter and returns what it gives back.
 */
package com.ch999.lib.map.core.utils

import com.ch999.lib.map.core.data.LatLng

/**
 * GPS84 => GCJ02
 */
fun LatLng?.gps84_To_Gcj02(): LatLng? {
    // A null receiver returns null without calling the converter, so these calls can be chained on
    // nullable results.
    if (this == null) {
        return null
    }
    return PositionTransformUtils.gps84_To_Gcj02(this.lat, this.lng)
}

/**
 * BD09 => GCJ02
 */
fun LatLng?.bd09_To_Gcj02(): LatLng? {
    if (this == null) {
        return null
    }
    return PositionTransformUtils.bd09_To_Gcj02(this.lat, this.lng)
}

/**
 * GCJ02 => GPS84
 */
fun LatLng?.gcj02_To_Gps84(): LatLng? {
    if (this == null) {
        return null
    }
    return PositionTransformUtils.gcj_To_Gps84(this.lat, this.lng)
}

/**
 * BD09 => GPS84
 */
fun LatLng?.bd09_To_Gps84(): LatLng? {
    if (this == null) {
        return null
    }
    return PositionTransformUtils.bd09_To_Gps84(this.lat, this.lng)
}

/**
 * GCJ02 => BD09
 */
fun LatLng?.gcj02_To_Bd09(): LatLng? {
    if (this == null) {
        return null
    }
    return PositionTransformUtils.gcj02_To_Bd09(this.lat, this.lng)
}
