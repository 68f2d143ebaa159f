package com.ch999.lib.map.core.data

/**
 * 地理编码返回
 */
data class GeocodeResult(
    val isSuc: Boolean,
    val code: Int,
    val latLng: LatLng?,
    val errorMsg: String? = null
)
