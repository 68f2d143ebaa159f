/*
 * Holds the recharge methods and their notes, and either list may be null.
 */
package com.ch999.bid.page.account.model.data

data class AccountRechargeTypeData(
    //充值方式
    val allinpayRechargeTypes: List<RechargeType>?,
    //注意事项
    val noteList: List<String>?
)
