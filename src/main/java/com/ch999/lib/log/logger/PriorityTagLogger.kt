package com.ch999.lib.log.logger

/**
 * ❗ 提供类型冲突的接口
 */
interface PriorityTagLogger {

    /**
     * 调用实现类自身的 [Logger.log] 方法
     */
    fun log(priority: Int, tag: String, msg: String?)

}
