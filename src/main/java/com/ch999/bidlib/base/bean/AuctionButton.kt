/*
 * Holds a button's text, text colour and background colours, each nullable.
 */
package com.ch999.bidlib.base.bean

data class AuctionButton(
        var backgroundColor: String?,
        var textColor: String?,
        var backgroundColors:MutableList<String>?,
        var text: String?,)
