package com.ch999.bid.page.account.model.data

/**
 * Amounts arrive as strings, and any of them may be null; canUseAmount alone can be reassigned.
 */
data class AccountBalanceData(
    //账户总额
    val allAmount: String?,
    //冻结总额
    val frozenAmount: String?,
    //救急金余额
    val jiujiBalance: String?,
    //是否显示救急金余额，true 显示 false 不显示
    val showJiujiAmount: Boolean?,
    //可用余额
    var canUseAmount: String?
)
