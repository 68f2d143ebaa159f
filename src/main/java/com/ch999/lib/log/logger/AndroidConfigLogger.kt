/*
 * Sends a message to Android logcat only when the config's debug flag is set; null prints as
 * "null".
 */
package com.ch999.lib.log.logger

import android.util.Log
import com.ch999.lib.log.config.LogConfig

/**
 * 安卓通用配置日志
 */
class AndroidConfigLogger : ConfigLogger {

    override fun log(config: LogConfig, priority: Int, tag: String, msg: String?) {
        if (config.debug) {
            Log.println(priority, tag, msg.toString())
        }
    }

}
