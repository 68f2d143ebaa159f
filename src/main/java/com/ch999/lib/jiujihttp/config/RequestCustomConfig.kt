/*
 * Per-request settings: the executor, body converter and type provider used for one request, plus
 * a string-keyed map of extra values that callers set and read back.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.converter.ResponseBodyConverter
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.type.TypeProvider

/**
 * 非全局请求配置
 */
interface RequestCustomConfig {

    var requestExecutor: RequestExecutor

    var responseBodyConverter: ResponseBodyConverter

    var typeProvider: TypeProvider

    /**
     * 设置自定义配置值到这里
     */
    fun setCustomConfig(key: String, value: Any)

    /**
     * 获取自定义配置值
     */
    fun <T> getCustomConfig(key: String): T?

    /**
     * 所有自定义的配置
     */
    fun getCustomConfigs(): Map<String, Any>

}
