/*
 * Built with no arguments, it means no dialog and null tips.
 */
package com.ch999.bidlib.base.bean

data class BindPhoneBean(
    val showDialog: Boolean = false,
    val tips: String? = null
)
