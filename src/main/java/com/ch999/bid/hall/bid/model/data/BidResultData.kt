/*
 * Holds one product's auction result, pairing its prices and offers with a BidAuctionButton for
 * the button's colours and text.
 */
package com.ch999.bid.hall.bid.model.data

/**
 * Every field is nullable with no default, so a constructor call must pass all seventeen, null
 * included.
 */
data class BidResultData(
    var advisePrice: String?,
    var advisePriceStr: String?,
    var button: BidAuctionButton?,
    var currentProductHighestOffer: String?,
    var currentProductHighestOfferStr: String?,
    var currentUserHighestOffer: String?,
    var currentUserHighestOfferStr: String?,
    var des: String?,
    var goodId: Int?,
    var joinFlag: Int?,
    var name: String?,
    var productId: Int?,
    var productState: Int?,
    var auctionTypeName: String?,
    var auctionType: Int?,
    var startingPrice: String?,
    var startingPriceStr: String?
)
