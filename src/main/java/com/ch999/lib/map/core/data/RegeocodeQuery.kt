/*
 * Pairs a coordinate with a radius for a reverse-geocode request.
 */
package com.ch999.lib.map.core.data

data class RegeocodeQuery(
    val latLng: LatLng,
    val radius: Float
)
