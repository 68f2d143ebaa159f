/*
 * One agreement to sign: its title, type, signed state and link.
 */
package com.ch999.certification.remote.data.response

data class SignAgreementEntity(
    var title: String? = null,
    var type: Int? = null,//协议类型
    var state: Boolean? = null,//签约状态
    var link:String? = null, //点击跳转的地址
)
