/*
 * Holds one batch with an optional nested AuctionHistoryListBean page and two mutable fold fields.
 */
package com.ch999.bidlib.base.bean

/**
 * Only batchId must be non-null; foldState defaults to 0 and foldStr to "展开", and both can change
 * while the rest stay read-only.
 */
data class AuctionHistoryBatch(
    val batchId: String,
    val batchName: String?,
    val startTime: String?,
    val endTime: String?,
    val batchFlag: Int?,
    val batchFlagStr: String?,
    val auctionType: Int?,
    val offerNum: Int?,
    val successOfferNum: Int?,
    val auctionBackHisVOIPage: AuctionHistoryListBean?,
    var foldState: Int = 0,
    var foldStr: String = "展开",
)
