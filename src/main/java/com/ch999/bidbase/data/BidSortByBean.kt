package com.ch999.bidbase.data

/**
 * 排序项：显示名称、提交给服务端的排序值，以及是否选中。
 */
data class BidSortByBean(
    var name: String,
    var sort: Int,
    var isSelect: Boolean = false
)
