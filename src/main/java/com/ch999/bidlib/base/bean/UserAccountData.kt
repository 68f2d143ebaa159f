/*
 * Holds whether the user is an auction merchant, false when omitted.
 */
package com.ch999.bidlib.base.bean

data class UserAccountData(
        val isMerchant: Boolean = false  //是否是拍卖商家
) {
}
