package com.ch999.bidlib.base.control

/**
* @Description 【请求支付密码相关操作服务端标识】
*/
enum class PayPasswordOperationFlag(val type : Int,val description : String) {
    /**
     * @Description 【设置支付密码】
     */
    NEW(1,"用户设置支付密码"),
    /**
     * @Description 【修改密码】
     */
    UPDATE(2,"用户修改支付密码"),
    /**
     * @Description 【重置密码】
     */
    RESET(3,"用户找回支付密码")
}
