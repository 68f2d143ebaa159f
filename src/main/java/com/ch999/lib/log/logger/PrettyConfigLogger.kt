/*
 * Decorator that forwards to another ConfigLogger and splits long single-line messages into
 * fixed-size pieces; short, null or multi-line messages pass through whole.
 */
package com.ch999.lib.log.logger

import com.ch999.lib.log.config.LogConfig

/**
 * 格式化装饰日志器
 * 长度达到 [chunkSize] 且不含换行的日志按 [chunkSize] 分段输出
 */
class PrettyConfigLogger(
    private val configLogger: ConfigLogger,
    private val chunkSize: Int = DEFAULT_CHUNK_SIZE
) : ConfigLogger {

    companion object {
        const val DEFAULT_CHUNK_SIZE = 2_000
    }

    override fun log(config: LogConfig, priority: Int, tag: String, msg: String?) {
        if (msg == null || msg.length < chunkSize) {
            // Null is forwarded as the text "null".
            logInner(config, priority, tag, msg.toString())
        } else if (msg.contains("\n")) {
            logInner(config, priority, tag, msg)
        } else {
            // With chunkSize 2000 and 4500 characters, the pieces cover 0–2000, 2000–4000 and
            // 4000–4500; count is the end index.
            for (i in 0 until msg.length step chunkSize) {
                val start = i
                val count = minOf(msg.length, i + chunkSize)
                logInner(config, priority, tag, msg.substring(start, count))
            }
        }
    }

    private fun logInner(config: LogConfig, priority: Int, tag: String, msg: String?) {
        configLogger.log(config, priority, tag, msg)
    }

}
