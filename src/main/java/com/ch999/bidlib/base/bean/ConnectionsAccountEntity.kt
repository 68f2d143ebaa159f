/*
 * Carries account amounts as nullable strings, along with a nullable display flag and a phone.
 */
package com.ch999.bidlib.base.bean

data class ConnectionsAccountEntity(
    var allAmount: String?,
    var frozenAmount: String?,
    var canUseAmount: String?,
    var showJiujiAmount: Boolean?,
    var jiujiBalance: String?,
    var phone: String?
)
