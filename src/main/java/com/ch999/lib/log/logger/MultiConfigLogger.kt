/*
 * Fans each message out to every registered ConfigLogger in insertion order, with the same config,
 * priority and tag.
 */
package com.ch999.lib.log.logger

import com.ch999.lib.log.config.LogConfig

/**
 * 多 [ConfigLogger] 同时打印日志的支持
 */
class MultiConfigLogger : ConfigLogger {

    /**
     * Plain list, so adding a logger twice makes it log twice.
     */
    private val loggers = mutableListOf<ConfigLogger>()

    fun add(logger: ConfigLogger) {
        loggers.add(logger)
    }

    fun remove(logger: ConfigLogger) {
        loggers.remove(logger)
    }

    fun clear() {
        loggers.clear()
    }

    override fun log(config: LogConfig, priority: Int, tag: String, msg: String?) {
        loggers.forEach {
            it.log(config, priority, tag, msg)
        }
    }

}
