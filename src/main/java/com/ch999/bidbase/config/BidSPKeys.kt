package com.ch999.bidbase.config

/**
 * Key names for values kept in shared preferences; changing a string orphans the value already
 * stored under the old name.
 */
class BidSPKeys {
    companion object {

        // auction hall counts
        const val AUCTION_HALL_COUNTS="auctionHallCounts"
        //城市id
        const val KEY_CITY_ID="cityIdInfo"

        // is second password set
        const val KEY_SECOND_PASSWORD_SET_FLAG="bid_base_second_password_set_flag"

        /**
         * Same text as the HTTP header name, so the stored value can be read back under the header
         * it is sent with.
         */
        const val Authorization="Authorization"
        // msg counts
        const val MSG_COUNTS="msgCounts"
    }
}
