package com.ch999.certification.remote.data.response

/**
 * 图片识别结果：身份证给出姓名和证件号，营业执照给出企业名称和执照号；未识别的项为 null。
 */
data class IdentifyEntity(
    val name: String? = null,
    val cardNo: String? = null,
    val companyName: String? = null,
    val licenseNo: String? = null,
)
