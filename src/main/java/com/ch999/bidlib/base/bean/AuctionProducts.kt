/*
 * Holds a list of auction product records beside integer counters and an order list; every field
 * is nullable and mutable.
 */
package com.ch999.bidlib.base.bean

data class AuctionProducts(
    var current: Int?,
    var orders: List<Any>?,
    var pages: Int?,
    var records: List<AuctionProductRecord>?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?
)
