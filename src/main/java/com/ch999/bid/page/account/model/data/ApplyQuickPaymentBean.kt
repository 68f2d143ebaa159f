package com.ch999.bid.page.account.model.data

/**
 * bizOrderNo (string, optional): 商家业务订单号 ,
 * orderNo (string, optional): 系统订单号
 */
data class ApplyQuickPaymentBean(
    var bizOrderNo:String? ,
    var orderNo:String?
)
