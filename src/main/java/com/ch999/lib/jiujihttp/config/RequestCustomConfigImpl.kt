/*
 * Per-request config that overrides global values only where set. Each property reads its private
 * backing field and falls back to the JiujiHttpConfig value while that field is null. Extra values
 * live in a map created on first use.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.converter.ResponseBodyConverter
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.type.TypeProvider

/**
 * 非全局请求配置
 */
internal class RequestCustomConfigImpl(
    val config: JiujiHttpConfig
) : RequestCustomConfig {

    /**
     * Null means not overridden; the setter takes a non-null value, so once set it cannot be reset
     * to follow the global config.
     */
    private var _requestExecutor: RequestExecutor? = null
    override var requestExecutor: RequestExecutor
        get() = _requestExecutor ?: config.requestExecutor
        set(value) { _requestExecutor = value }

    private var _responseBodyConverter: ResponseBodyConverter? = null
    override var responseBodyConverter: ResponseBodyConverter
        get() = _responseBodyConverter ?: config.responseBodyConverter
        set(value) { _responseBodyConverter = value }

    private var _typeProvider: TypeProvider? = null
    override var typeProvider: TypeProvider
        get() = _typeProvider ?: config.typeProvider
        set(value) { _typeProvider = value }

    /**
     * 自定义的参数
     */
    private val customConfigMap by lazy { mutableMapOf<String, Any>() }

    /**
     * 设置自定义配置值到这里
     */
    override fun setCustomConfig(key: String, value: Any) {
        customConfigMap[key] = value
    }

    /**
     * 获取自定义配置值
     */
    override fun <T> getCustomConfig(key: String): T? {
        // The cast is unchecked, so a wrong T fails where the caller uses the value, not here; a
        // missing key gives null.
        @Suppress("UNCHECKED_CAST") return customConfigMap[key] as T?
    }

    /**
     * 所有自定义的配置
     */
    override fun getCustomConfigs(): Map<String, Any> {
        // Returns the live map typed as read-only, so later setCustomConfig calls show up in a map
        // already handed out.
        return customConfigMap
    }

}
