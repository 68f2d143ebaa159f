/*
 * Reverse-geocode outcome: a success flag, a code, and a nullable city name and city code.
 */
package com.ch999.lib.map.core.data

data class RegeocodeResult(
    val isSuc: Boolean,
    val code: Int,
    val cityName: String?,
    val cityCode: String?
)
