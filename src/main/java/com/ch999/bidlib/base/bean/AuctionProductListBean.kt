/*
 * Pairs a name and countdown string with one AuctionProducts value; all three are nullable and
 * reassignable.
 */
package com.ch999.bidlib.base.bean

data class AuctionProductListBean(
        var countdown: String?,
        var name: String?,
        var products: AuctionProducts?
)
