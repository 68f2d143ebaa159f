/*
 * Holds one auction product entry: prices and offers kept as strings, some paired with a Str
 * variant, along with ids, state, join and type codes and an AuctionButton.
 */
package com.ch999.bidlib.base.bean

data class AuctionProductRecord(
        var advisePrice: String?,
        var button: AuctionButton?,
        var currentProductHighestOffer: String?,
        var currentUserHighestOffer: String?,
        var currentUserHighestOfferStr: String?,
        var des: String?,
        var goodId: Int?,
        var joinFlag: Int?,
        var name: String?,
        var level: String = "", //等级
        var productId: Int?,
        var productState: Int?,
        var auctionTypeName: String?,
        var auctionType: Int?,
        var startingPrice: String?,
        var startingPriceStr: String?
)
