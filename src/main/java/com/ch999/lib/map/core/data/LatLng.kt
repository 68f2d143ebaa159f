/*
 * Mutable coordinate pair; both lat and lng default to 0.0.
 */
package com.ch999.lib.map.core.data

data class LatLng(
    var lat: Double = 0.0,
    var lng: Double = 0.0
)
