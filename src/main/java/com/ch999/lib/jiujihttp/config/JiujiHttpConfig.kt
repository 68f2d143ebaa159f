/*
 * Holds the settings the HTTP layer reads: the base address, the OkHttp timeouts, the interceptor
 * lists, the request, executor, type and converter strategies, logging and curl output, tag
 * cancellation, cache, certificate handling, client visitors and the coroutine dispatcher. It also
 * holds a fluent Builder that collects these settings. Most Builder setters only store a nullable
 * value and return the same Builder, so calls can be chained in any order. build() replaces each
 * unset value with a default and passes everything positionally to JiujiHttpConfigImpl. The
 * logging and curl defaults read debug, printCurl and logger at build time, so those flags must be
 * set before build() is called to affect them.
 */
package com.ch999.lib.jiujihttp.config

import android.content.Context

import com.ch999.lib.jiujihttp.cache.CacheUtils
import com.ch999.lib.jiujihttp.client.OkHttpClientBuilderVisitor
import com.ch999.lib.jiujihttp.client.OkHttpClientVisitor
import com.ch999.lib.jiujihttp.client.UnSafeTrustAllCertificateVisitor
import com.ch999.lib.jiujihttp.converter.GsonResponseBodyConverter
import com.ch999.lib.jiujihttp.converter.ResponseBodyConverter
import com.ch999.lib.jiujihttp.error.CommonUserVisibleExceptionHandlerImpl
import com.ch999.lib.jiujihttp.error.UserVisibleExceptionHandler
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.executor.RequestExecutorFactory
import com.ch999.lib.jiujihttp.executor.RetrofitRequestExecutorFactoryImpl
import com.ch999.lib.jiujihttp.interceptor.CancelRequestInterceptor
import com.ch999.lib.jiujihttp.interceptor.ExceptionInterceptor
import com.ch999.lib.jiujihttp.interceptor.RequestInterceptor
import com.ch999.lib.jiujihttp.request.GenericRequestFactoryImpl
import com.ch999.lib.jiujihttp.request.RequestFactory
import com.ch999.lib.jiujihttp.type.GenericTypeProviderImpl
import com.ch999.lib.jiujihttp.type.TypeProvider
import com.moczul.ok2curl.CurlInterceptor

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * jiuji-http 所使用的配置
 */
interface JiujiHttpConfig {

    /**
     * debug 模式
     */
    val debug: Boolean

    /**
     * 接口的 baseUrl
     */
    val baseUrl: String

    /**
     * okhttp 的连接超时
     */
    val connectTimeoutMillis: Long

    /**
     * okhttp 的请求超时
     */
    val readTimeoutMillis: Long

    /**
     * okhttp 的写超时
     */
    val writeTimeoutMillis: Long

    /**
     * 请求拦截器
     *
     * 可以通过 [requestInterceptor] 添加额外的请求拦截器
     */
    val requestInterceptors: List<RequestInterceptor>?

    /**
     * 异常拦截器
     *
     * 可以通过 [exceptionInterceptor] 添加额外的异常拦截器
     */
    val exceptionInterceptors: List<ExceptionInterceptor>?

    /**
     * 发起请求的工厂类，用于构建 [com.ch999.lib.jiujihttp.request.Request] 的具体实现。
     *
     * 通过此接口可以自己控制 request 的具体内容
     */
    val requestFactory: RequestFactory

    /**
     * 请求执行器
     */
    val requestExecutor: RequestExecutor

    /**
     * 返回的内容的类型提供类
     */
    val typeProvider: TypeProvider

    /**
     * response body 的转换器，将后台返回的 response 转为自己定义的数据类实体类。
     *
     * 默认内置了 gson 的转换器
     */
    val responseBodyConverter: ResponseBodyConverter

    /**
     * 用户看见的异常处理类
     */
    val userVisibleExceptionHandler: UserVisibleExceptionHandler

    /**
     * 日志输出函数，若此字段不为空，则取消默认日志输出的行为。
     * 若需扩展日志输出的行为，可实现一个 [okhttp3.Interceptor] 之后通过 [okHttpClientVisitor] 添加
     */
    val logger: ((message: String) -> Unit)?

    /**
     * 日志拦截器
     *
     * 可以通过 [HttpLoggingInterceptor.level] 修改日志级别
     *
     * - 默认为 [HttpLoggingInterceptor.Level.BODY]
     */
    val loggingInterceptor: Interceptor?

    /**
     * 开启 curl 输出，配合 [JiujiHttpConfig.Builder.logger] 来打印到不同的 tag。
     *
     * 例如 Okhttp 的输出是 `Okhttp` Tag，若是想要将 curl日志输出到 `CURL` Tag 下，
     *  可通过 [JiujiHttpConfig.Builder.logger] 进行定制输出的 tag
     *
     * - 默认为关闭状态。
     * - 若需控制 curl 打印，请使用别的途径，
     *   因为此参数只有在 [JiujiHttpConfig.Builder.debug] 为 `true` 状态下有效。
     */
    val printCurl: Boolean

    /**
     * 输出 curl 的 Interceptor
     */
    val curlInterceptor: Interceptor?

    /**
     * 是否支持取消某个请求的 Tag 的功能，默认不支持
     */
    val cancelTagEnable: Boolean

    /**
     * 可取消某个 Tag 的请求的 Interceptor，默认使用 [CancelRequestInterceptor]
     */
    val cancelRequestInterceptor: Interceptor

    /**
     * okhttp 的缓存
     *
     * - 可通过 [JiujiHttpConfig.Builder.cache] 来进行配置，若无需配置，可不写
     */
    val cache: Cache?

    /**
     * 是否信任任何证书，即关闭 SSL 的证书校验。
     *
     * true 表示不再校验任何证书。
     *
     * - 默认为 `false`：使用 http 的证书校验
     */
    val unSafeTrustAllCertificate: Boolean

    /**
     * 不安全的信任全部证书的 [OkHttpClientBuilderVisitor]
     *
     * 请使用 [UnSafeTrustAllCertificateVisitor] 即可。
     */
    val unSafeTrustAllCertificateVisitor: OkHttpClientBuilderVisitor

    /**
     * okhttp 的 builder visitor。可通过此来定制 okhttp 的扩展功能。
     */
    val okHttpClientBuilderVisitor: OkHttpClientBuilderVisitor?

    /**
     * okhttp 的 client visitor。
     */
    val okHttpClientVisitor: OkHttpClientVisitor?

    /**
     * 协程调度器。
     */
    val coroutineDispatcher: CoroutineDispatcher?

    /**
     * jiuji-http 的配置类的构造器。
     *
     * 构建之后会生成一个 [JiujiHttpConfig] 的实现类。
     */
    class Builder(
        private var debug: Boolean? = null,
        private var baseUrl: String? = null,
        private var connectTimeoutMillis: Long? = null,
        private var readTimeoutMillis: Long? = null,
        private var writeTimeoutMillis: Long? = null,
        private var requestInterceptors: MutableList<RequestInterceptor>? = null,
        private var exceptionInterceptors: MutableList<ExceptionInterceptor>? = null,
        private var requestFactory: RequestFactory? = null,
        private var requestExecutorFactory: RequestExecutorFactory? = null,
        private var typeProvider: TypeProvider? = null,
        private var responseBodyConverter: ResponseBodyConverter? = null,
        private var userVisibleExceptionHandler: UserVisibleExceptionHandler? = null,
        private var logger: ((message: String) -> Unit)? = null,
        private var loggingInterceptor: Interceptor? = null,
        private var printCurl: Boolean? = null,
        private var curlInterceptor: Interceptor? = null,
        private var cancelTagEnable: Boolean? = null,
        private var cancelRequestInterceptor: Interceptor? = null,
        private var cache: Cache? = null,
        private var unSafeTrustAllCertificate: Boolean? = null,
        private var unSafeTrustAllCertificateVisitor: OkHttpClientBuilderVisitor? = null,
        private var okHttpClientBuilderVisitor: OkHttpClientBuilderVisitor? = null,
        private var okHttpClientVisitor: OkHttpClientVisitor? = null,
        private var coroutineDispatcher: CoroutineDispatcher? = null,
    ) {

        /**
         * debug 模式，默认为非 debug 模式
         */
        fun debug(debug: Boolean) = apply {
            // The stored flag stays null until set; build() treats null as false, and only an
            // explicit true enables the default logging and curl interceptors.
            this.debug = debug
        }

        /**
         * 接口的 baseUrl
         */
        fun baseUrl(baseUrl: String) = apply {
            // When this is never called, build() falls back to a fixed built-in base address.
            this.baseUrl = baseUrl
        }

        /**
         * okhttp 的连接超时
         *
         * 默认为 [DEFAULT_CONNECT_TIMEOUT_MILLIS]
         */
        fun connectTimeoutMillis(connectTimeoutMillis: Long) = apply {
            // The value is stored without any range check; left unset, build() uses
            // DEFAULT_CONNECT_TIMEOUT_MILLIS, which is 10_000 ms (10 s).
            this.connectTimeoutMillis = connectTimeoutMillis
        }

        /**
         * okhttp 的读取超时时间
         *
         * 默认为 [DEFAULT_READ_TIMEOUT_MILLIS]
         */
        fun readTimeoutMillis(readTimeoutMillis: Long) = apply {
            // Left unset, build() uses DEFAULT_READ_TIMEOUT_MILLIS (10_000 ms).
            this.readTimeoutMillis = readTimeoutMillis
        }

        /**
         * okhttp 的写超时
         *
         * 默认为 [DEFAULT_WRITE_TIMEOUT_MILLIS]
         */
        fun writeTimeoutMillis(writeTimeoutMillis: Long) = apply {
            // Left unset, build() uses DEFAULT_WRITE_TIMEOUT_MILLIS (10_000 ms).
            this.writeTimeoutMillis = writeTimeoutMillis
        }

        /**
         * 请求拦截器
         */
        fun requestInterceptor(requestInterceptor: RequestInterceptor) = apply {
            // The list is created lazily, so a builder that never receives an interceptor passes
            // null rather than an empty list to the config.
            if (this.requestInterceptors == null) {
                this.requestInterceptors = mutableListOf()
            }
            // Interceptors are appended in call order and duplicates are kept; the list is
            // non-null here because of the check above, and `?.` is only required because the
            // property is a mutable var.
            requestInterceptors?.add(requestInterceptor)
        }

        /**
         * 异常拦截器
         */
        fun exceptionInterceptor(exceptionInterceptor: ExceptionInterceptor) = apply {
            // Same lazy creation as for request interceptors; with no calls, build() passes null.
            if (this.exceptionInterceptors == null) {
                this.exceptionInterceptors = mutableListOf()
            }
            // Appends in call order; adding the same interceptor twice stores it twice.
            exceptionInterceptors?.add(exceptionInterceptor)
        }

        /**
         * 发起请求的工厂类，用于构建 [com.ch999.lib.jiujihttp.request.Request] 的具体实现。
         *
         * 通过此接口可以自己控制 request 的具体内容
         *
         * 默认使用 jiuji-http 提供的 [GenericRequestFactoryImpl]
         */
        fun requestFactory(requestFactory: RequestFactory) = apply {
            // Left unset, build() creates a new GenericRequestFactoryImpl on each call.
            this.requestFactory = requestFactory
        }

        /**
         * 请求执行器工厂类
         *
         * 默认使用 [RetrofitRequestExecutorFactoryImpl]
         */
        fun requestExecutorFactory(requestExecutorFactory: RequestExecutorFactory) = apply {
            // This stores a factory, not an executor: build() hands the factory, or a new
            // RetrofitRequestExecutorFactoryImpl, to the config implementation.
            this.requestExecutorFactory = requestExecutorFactory
        }

        /**
         * 返回的内容的类型提供者。
         *
         * 默认使用 [GenericTypeProviderImpl]
         */
        fun typeProvider(typeProvider: TypeProvider) = apply {
            // Left unset, build() creates a new GenericTypeProviderImpl.
            this.typeProvider = typeProvider
        }

        /**
         * response body 的转换器，将后台返回的 response 转为自己定义的数据类实体类。
         *
         * 默认内置了 gson 的转换器, 默认使用 [GsonResponseBodyConverter]
         */
        fun responseBodyConverter(responseBodyConverter: ResponseBodyConverter) = apply {
            // Left unset, build() creates a new GsonResponseBodyConverter.
            this.responseBodyConverter = responseBodyConverter
        }

        /**
         * 用户看见的异常处理类
         *
         * 默认使用通用的中文异常的 Handler，默认使用 [CommonUserVisibleExceptionHandlerImpl]
         */
        fun userVisibleExceptionHandler(userVisibleExceptionHandler: UserVisibleExceptionHandler) =
            apply {
                // Left unset, build() uses the handler from getDefaultUserVisibleExceptionHandler
                // with its fixed messages.
                this.userVisibleExceptionHandler = userVisibleExceptionHandler
            }

        /**
         * 日志输出函数，若此字段不为空，则取消默认日志输出的行为。
         * 若需扩展日志输出的行为，可实现一个 Interceptor 之后通过 [Builder.okHttpClientVisitor] 添加
         *
         * 默认不进行处理
         */
        fun logger(logger: ((message: String) -> Unit)?) = apply {
            // Passing null clears a logger set earlier. The logger only reaches output through the
            // default logging and curl interceptors built in build(); an interceptor supplied
            // explicitly does not use it.
            this.logger = logger
        }

        /**
         * 日志拦截器
         *
         * debug 模式下默认使用的是 [HttpLoggingInterceptor]. 使用的 level 是 [HttpLoggingInterceptor.Level.BODY]
         */
        fun loggingInterceptor(loggingInterceptor: Interceptor) = apply {
            // An interceptor set here is used whether or not debug is on; the debug-only default
            // is built only when this stays unset.
            this.loggingInterceptor = loggingInterceptor
        }

        /**
         * 开启 curl 输出，配合 [logger] 来打印到不同的 tag。
         *
         * 例如 Okhttp 的输出是 `Okhttp` Tag，若是想要将 curl日志输出到 `CURL` Tag 下，
         *  可通过 [logger] 进行定制输出的 tag
         *
         * - 默认为关闭状态。
         * - 若需控制 curl 打印，请使用别的途径，
         *   因为此参数只有在 [Builder.debug] 为 `true` 状态下有效。
         */
        fun printCurl(printCurl: Boolean) = apply {
            // This only changes whether build() creates the default curl interceptor, and that
            // happens only when debug is also true; the flag itself is stored as well, defaulting
            // to false.
            this.printCurl = printCurl
        }

        /**
         * 输出 curl 的 Interceptor。默认使用 [CurlInterceptor]
         *
         * - 若需要配置开启，见 [printCurl]
         */
        fun curlInterceptor(curlInterceptor: Interceptor) = apply {
            // An interceptor set here skips the debug && printCurl check in
            // getDefaultCurlInterceptor, so it is passed to the config even when printCurl is
            // false.
            this.curlInterceptor = curlInterceptor
        }

        /**
         * 是否支持取消某个请求的 Tag 的功能，默认不支持
         */
        fun cancelTagEnable(cancelTagEnable: Boolean) = apply {
            // Left unset, build() stores false.
            this.cancelTagEnable = cancelTagEnable
        }

        /**
         * 可取消某个 Tag 的请求的 Interceptor，默认使用 [CancelRequestInterceptor]
         */
        fun cancelRequestInterceptor(cancelRequestInterceptor: Interceptor) = apply {
            // Left unset, build() creates a new CancelRequestInterceptor for each config.
            this.cancelRequestInterceptor = cancelRequestInterceptor
        }

        /**
         * 开启缓存请使用此方法。
         *
         * @param maxSize 缓存最大容量，默认 10M
         */
        fun cache(context: Context, maxSize: Long = 10485760L) = apply {
            // Unlike most setters, this creates the Cache immediately through CacheUtils; the
            // default 10485760 is 10 × 1024 × 1024 bytes. It delegates to cache(Cache), so the
            // last cache call wins.
            cache(CacheUtils.newCache(context, maxSize))
        }

        /**
         * 开启缓存请使用此方法。
         *
         * @param maxSize 缓存最大容量，默认 10M
         */
        fun cache(directory: File, maxSize: Long = 10485760L) = apply {
            // Same as the Context overload but takes an explicit directory; the Cache is built at
            // call time, not at build().
            cache(CacheUtils.newCache(directory, maxSize))
        }

        /**
         * 开启缓存请使用此方法。
         */
        fun cache(cache: Cache) = apply {
            // Left unset, the config receives a null cache.
            this.cache = cache
        }

        /**
         * 是否信任任何证书，即关闭 SSL 的证书校验。
         *
         * true 表示不再校验任何证书。
         *
         * - 默认为 `false`：使用 http 的证书校验
         */
        fun unSafeTrustAllCertificate(unSafeTrustAllCertificate: Boolean) = apply {
            // Left unset, build() stores false; the flag is kept separate from the visitor below.
            this.unSafeTrustAllCertificate = unSafeTrustAllCertificate
        }

        /**
         * 不安全的信任全部证书的 [OkHttpClientBuilderVisitor]
         *
         * 默认使用 [UnSafeTrustAllCertificateVisitor]。
         */
        fun unSafeTrustAllCertificateVisitor(unSafeTrustAllCertificateVisitor: OkHttpClientBuilderVisitor) =
            apply {
                // Left unset, build() creates a new UnSafeTrustAllCertificateVisitor; the visitor
                // is always supplied, whatever the flag's value.
                this.unSafeTrustAllCertificateVisitor = unSafeTrustAllCertificateVisitor
            }

        /**
         * okhttp 的 builder visitor。可通过此来定制 okhttp 的扩展功能。
         */
        fun okHttpClientBuilderVisitor(okHttpClientBuilderVisitor: OkHttpClientBuilderVisitor) =
            apply {
                // There is no default; an unset visitor stays null in the config.
                this.okHttpClientBuilderVisitor = okHttpClientBuilderVisitor
            }

        /**
         * okhttp 的 client visitor。
         */
        fun okHttpClientVisitor(okHttpClientVisitor: OkHttpClientVisitor) = apply {
            // There is no default; an unset visitor stays null in the config.
            this.okHttpClientVisitor = okHttpClientVisitor
        }

        /**
         * 协程调度器。
         */
        fun coroutineDispatcher(coroutineDispatcher: CoroutineDispatcher?) = apply {
            // Accepts null, and the value is passed to the config unchanged, with no default
            // dispatcher substituted here.
            this.coroutineDispatcher = coroutineDispatcher
        }

        // Resolves every unset field to its default and returns a new config. Defaults created
        // with `?:` are new objects on each call, so two builds from one builder do not share
        // them. Values set explicitly, including a Cache made by cache(context), are passed to
        // both configs.
        fun build(): JiujiHttpConfig {
            // Arguments are positional, so their order must match the JiujiHttpConfigImpl
            // constructor; note that requestFactory comes before exceptionInterceptors here,
            // unlike the interface's property order.
            return JiujiHttpConfigImpl(
                debug ?: false,
                baseUrl ?: "http://m.shop.example",
                connectTimeoutMillis ?: DEFAULT_CONNECT_TIMEOUT_MILLIS,
                readTimeoutMillis ?: DEFAULT_READ_TIMEOUT_MILLIS,
                writeTimeoutMillis ?: DEFAULT_WRITE_TIMEOUT_MILLIS,
                requestInterceptors,
                requestFactory ?: GenericRequestFactoryImpl(),
                exceptionInterceptors,
                okHttpClientBuilderVisitor ?: null,
                okHttpClientVisitor ?: null,
                requestExecutorFactory ?: RetrofitRequestExecutorFactoryImpl(),
                typeProvider ?: GenericTypeProviderImpl(),
                responseBodyConverter ?: GsonResponseBodyConverter(),
                userVisibleExceptionHandler ?: getDefaultUserVisibleExceptionHandler(),
                logger ?: null,
                loggingInterceptor ?: getDefaultHttpLoggingInterceptor(),
                printCurl ?: false,
                curlInterceptor ?: getDefaultCurlInterceptor(),
                cancelTagEnable ?: false,
                cancelRequestInterceptor ?: CancelRequestInterceptor(),
                cache ?: null,
                unSafeTrustAllCertificate ?: false,
                unSafeTrustAllCertificateVisitor ?: UnSafeTrustAllCertificateVisitor(),
                coroutineDispatcher,
            )
        }

        // Builds the fallback user-visible exception handler from six fixed Chinese messages,
        // passed in the order the CommonUserVisibleExceptionHandlerImpl constructor expects.
        private fun getDefaultUserVisibleExceptionHandler(): UserVisibleExceptionHandler {
            return CommonUserVisibleExceptionHandlerImpl(
                "数据解析出错，请稍后再试",
                "网络连接失败，请检查您的网络连接",
                "服务器开小差，请稍后再试",
                "请求超时，请稍后再试",
                "网络异常，请稍后再试",
                "请求失败，请稍后再试",
            )
        }

        // Returns null unless debug is exactly true, so without debug the config gets no logging
        // interceptor unless one was set explicitly.
        private fun getDefaultHttpLoggingInterceptor(): Interceptor? {
            return if (debug == true) {
                // When a logger is set, each OkHttp log line is forwarded to it; otherwise
                // HttpLoggingInterceptor's own default logger is used.
                val loggerImpl = logger?.let { logger ->
                    HttpLoggingInterceptor.Logger {
                        logger.invoke(it)
                    }
                } ?: HttpLoggingInterceptor.Logger.DEFAULT
                HttpLoggingInterceptor(loggerImpl).apply {
                    // BODY level logs request and response lines, headers and bodies.
                    level = HttpLoggingInterceptor.Level.BODY
                }
            } else {
                null
            }
        }

        // Creates the curl interceptor only when both debug and printCurl are true; a flag that
        // was never set counts as false.
        private fun getDefaultCurlInterceptor(): Interceptor? {
            return if (debug == true && printCurl == true) {
                CurlInterceptor(object : com.moczul.ok2curl.logger.Logger {
                    // The logger is read on each message, not captured at build; if it is null,
                    // every curl line is dropped, so curl output only shows up when a logger is
                    // configured.
                    override fun log(message: String) { logger?.invoke(message) }
                })
            } else {
                null
            }
        }
    }

    /**
     * All four constants are 10_000 ms (10 s); build() falls back to the connect, read and write
     * values when the matching setter was not called.
     */
    companion object {
        /**
         * 默认连接超时时间
         */
        const val DEFAULT_CONNECT_TIMEOUT_MILLIS: Long = 10_000L

        /**
         * 默认读取超时时间
         */
        const val DEFAULT_READ_TIMEOUT_MILLIS: Long = 10_000L

        /**
         * 默认写超时时间
         */
        const val DEFAULT_WRITE_TIMEOUT_MILLIS: Long = 10_000L

        /**
         * 默认超时时间
         */
        const val DEFAULT_TIMEOUT_MILLIS = 10_000L
    }
}
