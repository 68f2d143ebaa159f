package com.ch999.lib.log.logger

/**
 * ❗ 提供类型冲突的接口
 */
interface PriorityStringLogger {

    /**
     * 调用实现类自身的 [Logger.v] 方法，使用 VERBOSE 日志等级
     */
    fun v(msg: String?)

    /**
     * 调用实现类自身的 [Logger.d] 方法，使用 DEBUG 日志等级
     */
    fun d(msg: String?)

    /**
     * 调用实现类自身的 [Logger.i] 方法，使用 INFO 日志等级
     */
    fun i(msg: String?)

    /**
     * 调用实现类自身的 [Logger.w] 方法，使用 WARN 日志等级
     */
    fun w(msg: String?)

    /**
     * 调用实现类自身的 [Logger.e] 方法，使用 ERROR 日志等级
     */
    fun e(msg: String?)

}
