/*
 * Combines Logger and config initialization with reading and clearing file logs.
 */
package com.ch999.lib.log.logger

/**
 * 定义日志打印的功能 API
 */
interface LoggerApi : Logger, ConfigLoggerInitializer {

    fun getFileLog(): String

    fun clearFileLog()

}
