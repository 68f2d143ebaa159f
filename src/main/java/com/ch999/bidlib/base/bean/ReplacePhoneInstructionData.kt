/*
 * Holds phone-replacement texts plus an optional list of titled ReplacePhoneInstructionBean items.
 */
package com.ch999.bidlib.base.bean

data class ReplacePhoneInstructionData(
    val title: String?,
    val replacePhoneDes: String?,
    val tips: String?,
    val instruction: String?,
    val instructionList: List<ReplacePhoneInstructionBean>?
)
