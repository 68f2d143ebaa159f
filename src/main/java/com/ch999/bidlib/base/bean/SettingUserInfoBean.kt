/*
 * Immutable user settings profile holding avatar, phone, and real-name and face verification
 * states.
 */
package com.ch999.bidlib.base.bean

data class SettingUserInfoBean(
    val avatar: String,
    val faceVerify: Boolean,
    val phone: String,
    val realNameVerified: Boolean,
    val realNameVerifiedType: Int,
    val userRealName: String,
    val verifyChannel: String
)
