/*
 * Plain holder for a refund's delivery details; every property is mutable and non-null.
 */
package com.ch999.bidlib.base.bean

data class RefundDeliveryBean(
    var goHomeInfo: GoHomeInfo,
    var receiveAddress: List<ReceiveAddress>,
    var refundIds: String,
    var selfSendInfo: SelfSendInfo,
    var canUse: Boolean
)
