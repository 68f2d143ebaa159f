/*
 * Classifies a refund record by its numeric status using the RefundStatus codes. Finished covers
 * passed, rejected and agree-refund, while waiting covers both audit-waiting codes.
 */
@file:JvmName("RefundStatusKt")

package com.ch999.bidlib.base.adapter.helper

import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew

fun MyRefundOrderBeanNew.RefundsBean.isFinishStatus(): Boolean {
    return this.status == RefundStatus.AUDIT_REJECTED ||
            this.status == RefundStatus.AUDIT_PASSED ||
            this.status == RefundStatus.AUDIT_AGREE_REFUND
}

fun MyRefundOrderBeanNew.RefundsBean.isWaitingStatus(): Boolean {
    return this.status == RefundStatus.AUDIT_WAITING ||
            this.status == RefundStatus.AUDIT_WAITING_MATERIAL
}

val MyRefundOrderBeanNew.RefundsBean.auditStatus: String
    get() = when (this.status) {
        RefundStatus.AUDIT_PASSED -> "通过"
        RefundStatus.AUDIT_REJECTED,
        RefundStatus.AUDIT_AGREE_REFUND -> "不通过"
        RefundStatus.AUDIT_WAITING_MATERIAL -> "待实物审核"
        else -> ""
    }
