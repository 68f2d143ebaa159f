/*
 * One route step: its polyline points, its distance, and a duration that defaults to 0.
 */
package com.ch999.lib.map.core.data

data class RouteStep(
    val polyline: List<LatLng>,
    val distance: Float,
    val duration: Float = 0f
)
