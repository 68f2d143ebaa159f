package com.ch999.certification.remote.data.request

//企业信息 请求数据
data class CompanyInfoData(
    //信用代码证图片
    var creditPic: String? = null,
    //营业执照图片
    var licensePic: String? = null,
    //组织机构图片
    var organizationPic: String? = null,
    //税务登记证图片
    var taxPic: String? = null,
    //公司名称
    var companyName: String? = null,
    //公司地址
    var companyAddress: String? = null,
    //认证类型
    var authType: Int? = null,
    //信用代码证code
    var creditNo: String? = null,
    //营业执照code
    var licenseNo: String? = null,
    //组织机构code
    var organizationNo: String? = null,
    //税务登记证code
    var taxNo: String? = null,
    //营业执照过期时间
    var licenseEndTime: String? = null,

)
