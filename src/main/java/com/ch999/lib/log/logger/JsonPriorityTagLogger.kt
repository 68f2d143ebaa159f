package com.ch999.lib.log.logger

/**
 * ❗ 提供类型冲突的接口
 */
interface JsonPriorityTagLogger {

    /**
     * 使用默认的 [Logger.DEBUG] 等级、和默认的 Tag 调用实现类自身的 [Logger.json] 方法
     */
    fun json(msg: String?)

    /**
     * 使用自定义的 [tag] Tag 和默认的 [Logger.DEBUG] 等级调用实现类自身的 [Logger.json] 方法
     */
    fun json(tag: String, msg: String?)

    /**
     * 使用指定的 [priority] 日志等级调用实现类自身的 [Logger.json] 方法
     */
    fun json(priority: Int, tag: String, msg: String?)

}
