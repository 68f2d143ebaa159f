/*
 * Describes one recharge option; most fields are nullable, and type defaults to 0.
 */
package com.ch999.bid.page.account.model.data

data class RechargeType(
    var feeRate: Double?,
    var img: String?,
    var isDefault: Boolean? = false,
    var name: String?,
    var payChannel: Int?,
    var remark: String?,
    var type: Int = 0
)
