package com.ch999.bidlib.base.bean

/**
 * 拍品详情页的一张图片；isSelected 标记当前选中（默认第一张）。
 */
data class AuctionDetailsImgData(
    var imgUrl: String = "",
    var isSelected: Boolean = false
)
