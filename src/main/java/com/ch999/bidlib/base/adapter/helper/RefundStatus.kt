/*
 * Refund audit status codes that the RefundsBean extensions compare against status. Rejected is 0.
 */
package com.ch999.bidlib.base.adapter.helper

object RefundStatus {

    // 审核中
    const val AUDIT_WAITING = 1

    // 待实物审核
    const val AUDIT_WAITING_MATERIAL = 2

    // 审核通过
    const val AUDIT_PASSED = 3

    // 审核不通过
    const val AUDIT_REJECTED = 0

    // 同意退款（审核拒绝，特殊处理）
    const val AUDIT_AGREE_REFUND = 5

}
