/*
 * User nickname, phone and avatar path; each must be passed, though nullable.
 */
package com.ch999.certification.remote.data.response

data class UserPhoneEntity(
    val nickName:String?,
    val phone:String?,
    val picPath:String?, // 头像的地址
)
