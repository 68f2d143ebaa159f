/*
 * Wraps a POI search outcome: success flag, optional item list, and a code defaulting to 0.
 */
package com.ch999.lib.map.core.data

data class PoiResult(
    val isSuc : Boolean,
    val pois: List<PoiItem>?,
    val code:Int = 0
)
