package com.ch999.lib.log.logger

/**
 * Logs with only a message.
 */
interface SimpleLogger {

    /**
     * 使用默认的 [Logger.DEBUG] 日志等级、和默认的 Tag 调用实现类自身的 [Logger.log] 方法
     */
    fun log(msg: String)

}
