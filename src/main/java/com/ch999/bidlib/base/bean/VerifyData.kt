/*
 * Verification status: isVerifying defaults to false, while memberType and faceVerify must be
 * supplied.
 */
package com.ch999.bidlib.base.bean

data class VerifyData(
        val isVerifying: Boolean = false,  // true 审核中
        val memberType: Int,
        val faceVerify: Boolean  //是否认证人脸
) {
}
