package com.ch999.lib.map.core.data

/**
 * 地理编码
 */
data class GeocodeQuery(
    val name: String,
    val cityId: String
)
