/*
 * Carries a nullable phone string and an integer branch that defaults to zero.
 */
package com.ch999.bidlib.base.bean

data class BindData(
    val phone: String?,
    val branch: Int = 0
)
