package com.ch999.lib.log.logger

/**
 * ❗️ 提供类型冲突的接口
 */
interface PriorityLogger {

    /**
     * 调用实现类自身的 [Logger.log] 方法，使用指定的 [priority] 日志等级和默认的 Tag
     */
    fun log(priority: Int, msg: String?)

}
