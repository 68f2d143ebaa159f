package com.ch999.bid.page.account.model.data

/**
 * payInfo is handed as is to the payment page, and bizOrderNo is the merchant's order.
 */
data class PayInfoEntity(
    /**
     * bizOrderNo (string, optional): 商家业务订单号 ,
     * payInfo (string, optional): 支付信息，前端直接调起支付页面将该信息传入
     */
    var bizOrderNo: String?,
    var payInfo: String?
)
