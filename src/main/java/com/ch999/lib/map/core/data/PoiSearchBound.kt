package com.ch999.lib.map.core.data

/**
 * @params center 中心点
 * @params radius 半径
 * @params isDistanceSort 是否按距离排序
 */
data class PoiSearchBound(
    var center: LatLng,
    var radius: Int,
    var isDistanceSort: Boolean = true
)
