/*
 * Holds a user's verification progress: the member type plus per-step boolean flags, grouped in
 * nested classes for enterprise and personal members, either of which may be null.
 */
package com.ch999.certification.entity

class VerifyStepsInfoEntity {
    var createTime: String? = null
    var enterprise: EnterpriseBean? = null
    /**
     * id and memberType stay 0 until they are set.
     */
    var id = 0
    var memberType = 0
    var memberTypeDes: String? = null
    var personal: PersonalBean? = null
    var updateTime: String? = null
    var userId: String? = null

    class EnterpriseBean {

        var merchantBindPhone = false
        var merchantCompanyInfo = false
        var merchantPicUpload = false
        var merchantSignContract = false
        var merchantVerify = false

    }

    class PersonalBean {

        var bindPhone = false
        var realName = false
        var signContract = false
        var userVerify = false

    }
}
