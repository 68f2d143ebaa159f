package com.ch999.bid.page.account.model.data

/**
 * 充值单的支付结果；orderStatus 为 "4" 表示充值成功。
 */
data class PayResultEntity(
    var orderStatus: String? = null
)
