/*
 * Company certification data from a response: license, tax, organization and credit details, legal
 * person identity, public bank account and verification results, all mutable.
 */
package com.ch999.certification.remote.data.response

class CompanyInfoEntity {
    var bankName: String? = null
    var userId: String? = null
    var publicAccount: String? = null
    var creditPic: String? = null
    var bankProvinceId: String? = null
    /**
     * The getter maps an empty name to an empty string and passes null or any other value through,
     * as do the province and city getters.
     */
    var bankDistrictName: String? = null
        get() = if (field?.isEmpty() == true) "" else field
    var idFrontPic: String? = null
    var legalIdStartTime: String? = null
    var taxNo: String? = null
    var bankProvinceName: String? = null
        get() = if (field?.isEmpty() == true) "" else field
    var bankBranchName: String? = null
    var taxPic: String? = null
    var bankCityName: String? = null
        get() = if (field?.isEmpty() == true) "" else field
    var idBackPic: String? = null
    var merchantId: String? = null
    /**
     * Int fields like this one read as 0 until assigned, never null.
     */
    var licenseVerifyRes: Int = 0
    var licenseNo: String? = null
    var organizationPic: String? = null
    var creditNo: String? = null
    var legalIdNo: String? = null
    var bankBranchNo: String? = null
    var stepValue: Int = 0
    var bankCityId: String? = null
    var companyAddress: String? = null
    var legalVerifyRes: Int = 0
    var legalIdType: Int = 0
    var authType: Int = 0
    var licenseEndTime: String? = null
    var legalUserName: String? = null
    var bankDistrictId: String? = null
    var companyName: String? = null
    var organizationNo: String? = null
    var legalPhone: String? = null
    var licensePic: String? = null
    var id: Int = 0
    var legalIdEndTime: String? = null

}
