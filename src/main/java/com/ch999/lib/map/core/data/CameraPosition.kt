/*
 * Map camera target with centre, zoom, tilt and rotation, plus mutable padding and an optional set
 * of points to fit.
 */
package com.ch999.lib.map.core.data

data class CameraPosition(
    val latLng: LatLng?, // 地图定位点
    val zoomLevel: Float, // 地图缩放等级
    val skew: Float = 0f, // 地图倾斜角度，默认为0度角
    val rotate: Float = 0f, // 地图旋转角，默认为0
) {
    var padding: Int = 0
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    var boundLatLng: List<LatLng>? = null
}
