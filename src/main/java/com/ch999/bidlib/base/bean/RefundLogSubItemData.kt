/*
 * Describes one refund log step, with every field nullable; the companion holds seven codes, 0
 * through 6, for processType, covering applying, modifications and audit outcomes.
 */
package com.ch999.bidlib.base.bean

data class RefundLogSubItemData(
    val id: Int?,
    val refundId: String?,
    val orderNo: String?,
    val productId: String?,
    val refundType: String?,
    val agreeAmount: String?,
    val processType: Int?,
    val operMemo: String?,
    val examineTag: String?,
    val createTime: String?

) {

    companion object {
        /**
         * Values of [processType].
         */
        const val TYPE_APPLY = 0

        const val TYPE_USER_MODIFY = 1

        const val TYPE_PLATFORM_MODIFY = 2

        const val TYPE_PLATFORM_CONFIRM_USER_MODIFY = 3

        const val TYPE_AUDIT_REJECTED = 4

        const val TYPE_AUDIT_WAITING_MATERIAL = 5

        const val TYPE_AUDIT_PASSED = 6
    }
}
