package com.ch999.bidbase.data

/**
 * user balance data
 */
data class UserBalanceData(
    /**
     * 总额度
     */
    val allAmount: String?,
    /**
     *  冻结额度
     */
    val frozenAmount: String?,
    /**
     * 可用额度
     */
    var canUseAmount: String?,
)
