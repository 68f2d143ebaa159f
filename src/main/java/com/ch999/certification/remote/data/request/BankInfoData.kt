package com.ch999.certification.remote.data.request

/**
 *  Describe:银行卡请求数据
 */
data class BankInfoData(
    //银行卡号
    var publicAccount: String? = null,
    //银行卡绑定开户行名称
    var bankName: String? = null,
    //省的code
    var bankProvinceId: String? = null,
    // 省
    var bankProvinceName: String? = null,
    //市的code
    var bankCityId: String? = null,
    var bankCityName: String? = null,
    //区的code
    var bankDistrictId: String? = null,
    var bankDistrictName: String? = null,
    // 支行的名字
    var bankBranchName: String? = null,
    //支行的code
    var bankBranchNo: String? = null
)
