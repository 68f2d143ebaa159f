package com.ch999.lib.log.logger

/**
 * ❗️ 提供类型冲突的接口
 */
interface PriorityObjectLogger {

    /**
     * 调用实现类自身的 [Logger.v] 方法，使用 VERBOSE 日志等级
     */
    fun v(obj: Any?)

    /**
     * 调用实现类自身的 [Logger.d] 方法，使用 DEBUG 日志等级
     */
    fun d(obj: Any?)

    /**
     * 调用实现类自身的 [Logger.i] 方法，使用 INFO 日志等级
     */
    fun i(obj: Any?)

    /**
     * 调用实现类自身的 [Logger.w] 方法，使用 WARN 日志等级
     */
    fun w(obj: Any?)

    /**
     * 调用实现类自身的 [Logger.e] 方法，使用 ERROR 日志等级
     */
    fun e(obj: Any?)

}
