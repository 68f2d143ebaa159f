/*
 * Holds the global settings as constructor values that implement JiujiHttpConfig. The only member
 * worked out at run time is the request executor, built by a private factory that is not exposed
 * on the interface. The nullable lists, visitors, logger, cache and dispatcher are read by the
 * config extensions, which treat null as "not configured".
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.client.OkHttpClientBuilderVisitor
import com.ch999.lib.jiujihttp.client.OkHttpClientVisitor
import com.ch999.lib.jiujihttp.converter.ResponseBodyConverter
import com.ch999.lib.jiujihttp.error.UserVisibleExceptionHandler
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.executor.RequestExecutorFactory
import com.ch999.lib.jiujihttp.interceptor.ExceptionInterceptor
import com.ch999.lib.jiujihttp.interceptor.RequestInterceptor
import com.ch999.lib.jiujihttp.request.RequestFactory
import com.ch999.lib.jiujihttp.type.TypeProvider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.Interceptor

/**
 * requestInterceptors and exceptionInterceptors may be null, while cancelRequestInterceptor and
 * unSafeTrustAllCertificateVisitor are always non-null here.
 */
internal class JiujiHttpConfigImpl(
    override val debug: Boolean,
    override val baseUrl: String,
    override val connectTimeoutMillis: Long,
    override val readTimeoutMillis: Long,
    override val writeTimeoutMillis: Long,
    override val requestInterceptors: List<RequestInterceptor>?,
    override val requestFactory: RequestFactory,
    override val exceptionInterceptors: List<ExceptionInterceptor>?,
    override val okHttpClientBuilderVisitor: OkHttpClientBuilderVisitor?,
    override val okHttpClientVisitor: OkHttpClientVisitor?,
    private val requestExecutorFactory: RequestExecutorFactory,
    override val typeProvider: TypeProvider,
    override val responseBodyConverter: ResponseBodyConverter,
    override val userVisibleExceptionHandler: UserVisibleExceptionHandler,
    override val logger: ((String) -> Unit)?,
    override val loggingInterceptor: Interceptor?,
    override val printCurl: Boolean,
    override val curlInterceptor: Interceptor?,
    override val cancelTagEnable: Boolean,
    override val cancelRequestInterceptor: Interceptor,
    override val cache: Cache?,
    override val unSafeTrustAllCertificate: Boolean,
    override val unSafeTrustAllCertificateVisitor: OkHttpClientBuilderVisitor,
    override val coroutineDispatcher: CoroutineDispatcher?
) : JiujiHttpConfig {

    /**
     * Lazy creation means the factory receives a fully constructed config; by default Kotlin's
     * lazy synchronizes, so concurrent first reads still create one executor.
     */
    private val defaultRequestExecutor: RequestExecutor by lazy {
        requestExecutorFactory.create(this)
    }

    /**
     * Every read returns the same cached executor, which RequestCustomConfigImpl also falls back
     * to when a request sets none.
     */
    override val requestExecutor: RequestExecutor
        get() = defaultRequestExecutor

}
