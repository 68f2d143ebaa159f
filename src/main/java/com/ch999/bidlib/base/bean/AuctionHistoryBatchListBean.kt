/*
 * Holds one page of AuctionHistoryBatch records with its paging counters; every field is nullable,
 * so any value may be absent.
 */
package com.ch999.bidlib.base.bean

data class AuctionHistoryBatchListBean(
        val current: Int?,
        val orders: List<Any?>?,
        val pages: Int?,
        val records: MutableList<AuctionHistoryBatch>?,
        val searchCount: Boolean?,
        val size: Int?,
        val total: Int?
)
