/*
 * Request body for a pay-password change: verification code, new password, operation flag.
 */
package com.ch999.bidlib.base.control

data class UpdatePayPasswordBody(
    val validCode: String,
    val password: String,
    val operateFlag: Int
)
