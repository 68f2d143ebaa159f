package com.ch999.lib.log.logger

/**
 * Logs with a tag and a message.
 */
interface TagLogger {

    /**
     * 使用默认的 [Logger.DEBUG] 日志等级、和自定义 [tag] Tag 调用实现类自身的 [Logger.log] 方法
     */
    fun log(tag: String, msg: String?)

}
