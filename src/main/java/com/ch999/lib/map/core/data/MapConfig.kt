/*
 * Holds the map UI switches and the logo placement, with defaults that turn on only zoom gestures
 * and put the logo at the bottom right.
 */
package com.ch999.lib.map.core.data

data class MapConfig(

    // 是否展示缩放按钮
    var isZoomControlsEnabled: Boolean = false,

    // 是否允许缩放手势
    var isZoomGesturesEnabled: Boolean = true,

    // 是否展示指南针
    var isCompassEnabled: Boolean = false,

    // 是否显示定位按钮

    var isMyLocationButtonEnabled: Boolean = false,

    // 是否允许展示我的位置图层


    var isMyLocationEnabled: Boolean = false,

    // logo位置 默认right

    var logoPosition: LogoPosition = LogoPosition.LOGO_POSITION_BOTTOM_RIGHT

) {
    /**
     * Each position carries one int per map SDK, and the values differ by SDK; for example, bottom
     * center is 1 for amap and 4 for tencent.
     */
    enum class LogoPosition(
        val amap: Int,
        val tencent: Int
    ) {

        // 底部左侧
        LOGO_POSITION_BOTTOM_LEFT(0, 0),

        // 底部居中

        LOGO_POSITION_BOTTOM_CENTER(1, 4),


        // 底部右侧
        LOGO_POSITION_BOTTOM_RIGHT(2, 1),
    }
}
