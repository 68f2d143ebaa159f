package com.ch999.lib.log.logger

import android.content.Context
import com.ch999.lib.log.config.LogConfig

/**
 * 约定 ConfigLogger 需要初始化配置需要继承的接口
 */
interface ConfigLoggerInitializer {

    /**
     * Applies a finished config to the logger.
     */
    fun init(config: LogConfig)

    /**
     * 从入参的 [context] 中构建一个新的 [LogConfig.Builder] 构建器对象返回
     */
    fun newConfigBuilder(context: Context): LogConfig.Builder

}
