/*
 * Holds a user's contact details: email and nickName may be null, but phone must never be null.
 */
package com.ch999.bidlib.base.bean

data class QuestionUserInfo(
    @set:JvmName("setEmail")
    var email :String?,
    @set:JvmName("setNickName")
    var nickName :String?,
    @set:JvmName("setPhone")
    var phone :String
)
