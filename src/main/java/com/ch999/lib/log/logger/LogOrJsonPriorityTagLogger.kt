package com.ch999.lib.log.logger

/**
 * 可日志、可 JSON 格式化的日志功能支持
 */
interface LogOrJsonPriorityTagLogger {

    /**
     * 使用默认的 [Logger.DEBUG] 等级、和默认的 Tag 调用实现类自身的 [Logger.jsonOrLog] 方法
     */
    fun jsonOrLog(msg: String?)

    /**
     * 使用默认的 [Logger.DEBUG] 等级、和自定义 [tag] Tag 调用实现类自身的 [Logger.jsonOrLog] 方法
     */
    fun jsonOrLog(tag: String, msg: String?)

    /**
     * Takes an explicit priority and tag, unlike the defaulted overloads.
     */
    fun jsonOrLog(priority: Int, tag: String, msg: String?)

}
