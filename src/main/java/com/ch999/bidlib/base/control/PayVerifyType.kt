package com.ch999.bidlib.base.control

/**
 * @Description [支付验证方式]
 * 1支付密码 2验证码
 */
enum class PayVerifyType(val value: Int, val description: String) {
    /**
     * @Description 【支付密码】
     */
    PAY_PASSWORD(1, "支付密码"),

    /**
     * @Description 【短信验证码】
     */
    VERIFICATION_CODE(2, "短信验证码")
}
