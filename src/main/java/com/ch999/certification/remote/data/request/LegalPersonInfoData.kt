/*
 * Legal person ID photo paths, name, ID type and number, validity dates and reserved phone for a
 * request; every field defaults to null.
 */
package com.ch999.certification.remote.data.request

data class LegalPersonInfoData(
    var idFrontPic:String? = null,//身份证正面path
    var idBackPic:String? = null,//身份证反面path
    var legalUserName:String? = null,//法人姓名
    var legalIdType:Int? = null,//证件类型
    var legalIdNo:String? = null,//证件号
    var legalIdStartTime:String? = null,//证件开始时间
    var legalIdEndTime:String? = null,//证件到期时间
    var legalPhone:String? = null, //法人预留手机号
    var identityNo:String? = null,
    var name:String? = null,
)
