/*
 * Sends every logging call through one LogConfig set by init, which must run before any other
 * method except newConfigBuilder, because the config is lateinit. The overloads without a tag or
 * priority fill in the config's default tag and priority, and all of them end in log(config,
 * priority, tag, msg). The json variants first pass the message through the config's JSON
 * converter, and the v/d/i/w/e variants pass it through its object converter. Output reaches the
 * config's configLogger only while the config's debug flag is on.
 */
package com.ch999.lib.log.logger

import android.content.Context
import android.util.Log
import com.ch999.lib.log.JiujiLog
import com.ch999.lib.log.config.LogConfig
import com.ch999.lib.log.converter.SimpleJsonConverter

class WrapperConfigLogger : LoggerApi {

    /**
     * 配置
     */
    private lateinit var config: LogConfig

    /**
     * 初始化
     */
    override fun init(config: LogConfig) {
        this.config = config
    }

    override fun newConfigBuilder(context: Context): LogConfig.Builder {
        return LogConfig.Builder(context)
    }

    /**
     * Both file methods use config.fileConfigLogger directly, so the debug flag does not gate
     * them, but they still need init first.
     */
    override fun getFileLog(): String {
        return config.fileConfigLogger.getFileLog()
    }

    override fun clearFileLog() {
        return config.fileConfigLogger.clearFileLog()
    }

    private val defaultTag: String
        get() = config.defaultTag

    private val defaultPriority: Int
        get() = config.defaultPriority

    /**
     * Backs every v/d/i/w/e overload, including v(msg), because v(defaultTag, msg) resolves to the
     * (tag, obj) overload.
     */
    private fun toPrintString(obj: Any?): String {
        return config.objectConverter.from(obj)
    }

    override fun log(msg: String) {
        log(defaultPriority, msg)
    }

    override fun log(tag: String, msg: String?) {
        log(defaultPriority, tag, msg)
    }

    override fun log(priority: Int, msg: String?) {
        log(priority, defaultTag, msg)
    }

    override fun log(priority: Int, tag: String, msg: String?) {
        log(config, priority, tag, msg)
    }

    override fun json(msg: String?) {
        json(defaultTag, msg)
    }

    override fun json(tag: String, msg: String?) {
        json(defaultPriority, tag, msg)
    }

    override fun json(priority: Int, tag: String, msg: String?) {
        log(config, priority, tag, config.jsonConverter.from(msg))
    }

    override fun jsonOrLog(msg: String?) {
        jsonOrLog(defaultTag, msg)
    }

    override fun jsonOrLog(tag: String, msg: String?) {
        jsonOrLog(defaultPriority, tag, msg)
    }

    /**
     * Calls json() when SimpleJsonConverter's prefix check accepts msg and plain log() otherwise,
     * with the same priority and tag either way.
     */
    override fun jsonOrLog(priority: Int, tag: String, msg: String?) {
        return if (SimpleJsonConverter.hasJsonObjectOrArrayPrefix(msg)) {
            json(priority, tag, msg)
        } else {
            log(priority, tag, msg)
        }
    }

    override fun v(msg: String?) {
        v(defaultTag, msg)
    }

    override fun v(obj: Any?) {
        // The converted string goes on to v(msg), and from there to v(tag, obj), so it passes
        // through the object converter a second time.
        return v(toPrintString(obj))
    }

    override fun v(tag: String, obj: Any?) {
        log(Log.VERBOSE, tag, toPrintString(obj))
    }

    override fun d(msg: String?) {
        d(defaultTag, msg)
    }

    override fun d(obj: Any?) {
        return d(toPrintString(obj))
    }

    override fun d(tag: String, obj: Any?) {
        log(Log.DEBUG, tag, toPrintString(obj))
    }

    override fun i(msg: String?) {
        i(defaultTag, msg)
    }

    override fun i(obj: Any?) {
        return i(toPrintString(obj))
    }

    override fun i(tag: String, obj: Any?) {
        log(Log.INFO, tag, toPrintString(obj))
    }

    override fun w(msg: String?) {
        w(defaultTag, msg)
    }

    override fun w(obj: Any?) {
        return w(toPrintString(obj))
    }

    override fun w(tag: String, obj: Any?) {
        log(Log.WARN, tag, toPrintString(obj))
    }

    override fun e(msg: String?) {
        e(defaultTag, msg)
    }

    override fun e(obj: Any?) {
        return e(toPrintString(obj))
    }

    override fun e(tag: String, obj: Any?) {
        log(Log.ERROR, tag, toPrintString(obj))
    }

    /**
     * Every caller in this class passes the stored config. With debug off the call is dropped.
     * Otherwise the lock on the JiujiLog class makes calls from different threads reach
     * configLogger one at a time.
     */
    override fun log(config: LogConfig, priority: Int, tag: String, msg: String?) {
        if (config.debug) {
            synchronized(JiujiLog::class.java) {
                config.configLogger.log(config, priority, tag, msg)
            }
        }
    }

}
