/*
 * Pairs two nullable, mutable strings; readers must handle either being null.
 */
package com.ch999.bidlib.base.bean

data class AuctionSummary(
    var productNumStr: String?,
    var priceStr: String?
)
