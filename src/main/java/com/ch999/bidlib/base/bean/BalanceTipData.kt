/*
 * Groups four non-null strings; none has a default, so each must be given.
 */
package com.ch999.bidlib.base.bean

data class BalanceTipData(
    val cashDialogExplain: String,
    val cashExplain: String,
    val serviceFee: String,
    val serviceFeeTip: String,
)
