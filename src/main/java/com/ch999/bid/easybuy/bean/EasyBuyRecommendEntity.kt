/*
 * Describes a nested result: two counts plus one page of products, where the page holds paging
 * counters and its records, and each record carries display text, prices and one button's styling.
 */
package com.ch999.bid.easybuy.bean

data class EasyBuyRecommendEntity(
    val hasOfferNum: Int,
    val products: Products,
    val recommendNum: Int
) {
    data class Products(
        val current: Int,
        val orders: List<Any>,
        val pages: Int,
        val records: List<Record>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
    ) {
        /**
         * Most fields are var, so prices, texts and state can be reassigned after construction;
         * auctionType, button, displayType, image and oaOrderId cannot.
         */
        data class Record(
            var advisePrice: String,
            var advisePriceStr: String,
            var startingPriceStr: String,
            val auctionType: Int,
            var auctionTypeName: String,
            val button: Button,
            var currentUserHighestOffer: String,
            var currentUserHighestOfferStr: String,
            var des: String,
            val displayType: Int,
            val image: String,
            var joinType: Int,
            var name: String,
            var level: String,
            val oaOrderId: String,
            var productId: String,
            var productState: Int
        ) {
            /**
             * backgroundColors is the only nullable field in this file.
             */
            data class Button(
                var backgroundColor: String,
                val borderColor: String,
                var fontColor: String,
                val status: Int,
                var text: String,
                var backgroundColors: List<String>?
            )
        }
    }
}
