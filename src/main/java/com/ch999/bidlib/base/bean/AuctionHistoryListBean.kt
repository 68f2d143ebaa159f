/*
 * Holds one page of AuctionHistory records; current, records and total can be reassigned, and
 * records starts as an empty mutable list when a constructor call omits it.
 */
package com.ch999.bidlib.base.bean

data class AuctionHistoryListBean(
        var current: Int,
        val orders: List<Any?>?,
        val pages: Int,
        var records: MutableList<AuctionHistory>? = mutableListOf(),
        val searchCount: Boolean?,
        val size: Int?,
        var total: Int?
)
