package com.ch999.bid.hall.bid.model.data

//按钮的颜色与文字
data class BidAuctionButton(
    var backgroundColor: String?,
    var textColor: String?,
    var backgroundColors: List<String>?,
    var text: String?
)
