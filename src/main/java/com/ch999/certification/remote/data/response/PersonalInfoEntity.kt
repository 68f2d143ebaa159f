package com.ch999.certification.remote.data.response

/**
 * 已提交的个人认证信息：姓名、证件号和证件正反面图片地址。
 */
data class PersonalInfoEntity(
    val name: String? = null,
    val idNumber: String? = null,
    val idFront: String? = null,
    val idBack: String? = null,
)
