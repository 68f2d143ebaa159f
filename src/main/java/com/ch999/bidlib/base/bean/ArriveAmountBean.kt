package com.ch999.bidlib.base.bean

/**
 * Amounts are kept as strings in yuan, not numbers, and every field may be null.
 */
data class ArriveAmountBean(
    var typeDes: String?,//到账类型
    var subTypeDes: String?,//提现手续费收费规则
    var applyAmount: String?,//转账元
    var fee: String?,//手续费元
    var feeRateStr: String?,//提现费率
    var amount: String?,//实际到账金额元
    var tip:String?,
)
