package com.ch999.bidlib.base.bean

/**
 * Every field is nullable and mutable; amounts and balance stay strings, tradeStatusStr carries
 * tradeStatus text.
 */
data class WithdrawRecordBean(
    var id: String?, //提现记录ID
    var userId: String?,//用户ID
    var name: String?,
    var balance: String?,//余额
    var amount: String?,//提现金额
    var bank: String?,//银行
    var cardNo: String?,//银行卡号
    var tradeStatus: Int?,//提现状态
    var tradeStatusStr: String?,
    var createTime: String?,
)
