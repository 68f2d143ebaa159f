/*
 * Contract for sinks that emit one message under a given config.
 */
package com.ch999.lib.log.logger

import com.ch999.lib.log.config.LogConfig

/**
 * 按 [LogConfig] 配置输出日志
 */
interface ConfigLogger {

    fun log(config: LogConfig, priority: Int, tag: String, msg: String?)

}
