/*
 * Extension helpers that apply a JiujiHttpConfig's settings. They run request interceptors over a
 * request, turn a throwable into a UserVisibleException that the exception interceptors also see,
 * and pick the coroutine dispatcher. They also build OkHttpClient instances from the configured
 * timeouts, cache and interceptors. The client builders only read config fields, so each call
 * returns a new client.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.error.UserVisibleException
import com.ch999.lib.jiujihttp.request.GenericRequest
import com.ch999.lib.jiujihttp.request.Request
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 请求拦截
 */
internal fun JiujiHttpConfig.interceptRequest(request: GenericRequest<*>) {
    // Interceptors run in list order against the same request object; a null list means none run.
    requestInterceptors?.forEach { interceptor ->
        interceptor.intercept(request)
    }
}

/**
 * 异常处理并拦截
 */
internal fun JiujiHttpConfig.interceptException(request: Request, e: Throwable): UserVisibleException {
    // The handler converts first, so every exception interceptor sees the converted exception
    // rather than the raw throwable, and the caller gets that same instance back.
    val userVisibleException = userVisibleExceptionHandler.handler(e)
    exceptionInterceptors?.forEach { interceptor ->
        interceptor.intercept(request, userVisibleException)
    }
    return userVisibleException
}

/**
 * 构建[OkHttpClient]
 */
internal fun JiujiHttpConfig.createOkHttpClient(
    connectTimeoutMillis: Long? = null,
    readTimeoutMillis: Long? = null,
    writeTimeoutMillis: Long? = null,
): OkHttpClient {
    // A per-call timeout is used only when it is non-null and positive; null, zero or negative
    // falls back to the config value, e.g. readTimeoutMillis = 0 with a config value of 15000
    // gives 15000 ms.
    val builder = OkHttpClient.Builder()
        .connectTimeout(connectTimeoutMillis.takeIf { it != null && it > 0 } ?: this.connectTimeoutMillis, TimeUnit.MILLISECONDS)
        .readTimeout(readTimeoutMillis.takeIf { it != null && it > 0 } ?: this.readTimeoutMillis, TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeoutMillis.takeIf { it != null && it > 0 } ?: this.writeTimeoutMillis, TimeUnit.MILLISECONDS)
    this.cache?.let { builder.cache(it) }
    if (this.cancelTagEnable) {
        this.cancelRequestInterceptor?.let { builder.addInterceptor(it) }
    }
    if (this.unSafeTrustAllCertificate) {
        unSafeTrustAllCertificateVisitor?.visit(builder)
    }
    // The builder visitor runs after the cache, cancel and certificate setup, so it can change
    // them, but before the debug interceptors are added.
    okHttpClientBuilderVisitor?.visit(builder)
    if (this.debug) {    // 只在调试时才使用
        // The curl interceptor is added before the logging interceptor, so it runs first in the
        // chain.
        if (this.printCurl) {
            this.curlInterceptor?.let { builder.addInterceptor(it) }
        }
        this.loggingInterceptor?.let { builder.addInterceptor(it) }
    }
    return builder.build()
}

/**
 * 构建下载用的[OkHttpClient]
 */
internal fun JiujiHttpConfig.createDownloadOkHttpClient(): OkHttpClient {
    // The download client keeps OkHttp's default timeouts and uses none of the configured cache or
    // interceptors.
    val builder = OkHttpClient.Builder()
    if (this.unSafeTrustAllCertificate) {
        unSafeTrustAllCertificateVisitor?.visit(builder)
    }
    return builder.build()
}

/**
 * 获取协程调度器
 */
internal val JiujiHttpConfig.coroutineDispatcherOrIo: CoroutineDispatcher
    get() = this.coroutineDispatcher ?: Dispatchers.IO
