/*
 * Holds one auction record with all seventeen fields nullable and mutable, so partly filled data
 * can be stored and changed after construction.
 */
package com.ch999.bidlib.base.bean

/**
 * As a data class, equals, hashCode, toString and copy use every one of these constructor
 * properties.
 */
data class AuctionHistory(
    var advicePrice: String?,
    var advicePriceStr: String?,
    var auctionFailReason: String?,
    var auctionStatus: Int?,
    var auctionStatusStr: String?,
    var batchFlag: Int?,
    var batchId: String?,
    var batchStatus: String?,
    var createTime: String?,
    var offer: String?,
    var offerStr: String?,
    var priceDiff: String?,
    var productId: Int?,
    var productName: String?,
    var level: String?,
    var productSpec:String?,
    var productStatus:Int?,
)
