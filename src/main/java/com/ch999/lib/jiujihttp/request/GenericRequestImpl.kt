/*
 * Builds and runs one HTTP request whose result has type T, through a fluent builder whose setters
 * return this same instance. Request data (url, method, params, headers, body, output stream)
 * lives in the delegated RequestParamImpl, and per-request settings (cache, timeouts, executor,
 * converter, type provider) live in the delegated RequestCustomConfigImpl. Most callback entry
 * points funnel into execute(RequestCallback), which applies the cache rules and the config's
 * request interceptor and then hands the request to requestExecutor. The suspending await family
 * runs the same interception and returns the value directly. Thrown errors pass through the
 * config's exception interceptor before reaching the caller.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ch999.lib.jiujihttp.cache.CacheUtils
import com.ch999.lib.jiujihttp.callback.DownloadCallback
import com.ch999.lib.jiujihttp.callback.LoadingCallback
import com.ch999.lib.jiujihttp.callback.LoadingWrapperCallback
import com.ch999.lib.jiujihttp.callback.RequestCallback
import com.ch999.lib.jiujihttp.callback.RequestErrorCallback
import com.ch999.lib.jiujihttp.callback.RequestSuccessCallback
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback
import com.ch999.lib.jiujihttp.callback.SuccessErrorWrapperCallback
import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.config.RequestCustomConfig
import com.ch999.lib.jiujihttp.config.RequestCustomConfigImpl
import com.ch999.lib.jiujihttp.config.interceptException
import com.ch999.lib.jiujihttp.config.interceptRequest
import com.ch999.lib.jiujihttp.converter.GenericResponseBodyConverterImpl
import com.ch999.lib.jiujihttp.converter.ResponseBodyConverter
import com.ch999.lib.jiujihttp.error.RequestException
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.param.RequestParam
import com.ch999.lib.jiujihttp.param.RequestParamImpl
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.lib.jiujihttp.type.ParameterizedTypeImpl
import com.ch999.lib.jiujihttp.type.TypeProvider
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.LinkedHashMap

/**
 * The constructor type is only the starting result type; executeWithType and executeWithResponse
 * overwrite it from the callback before running.
 */
class GenericRequestImpl<T>(private val config: JiujiHttpConfig, type: Type, method: String) :
    GenericRequest<T>,
    RequestParam by RequestParamImpl(method, type),
    RequestCustomConfig by RequestCustomConfigImpl(config) {
    /**
     * Set by execute(RequestCallback); success and error read it to tell whether this request has
     * already been started.
     */
    private var callback: RequestCallback<T>? = null
    /**
     * Set only by the loading overloads; when present, execute wraps the user callback in
     * LoadingWrapperCallback.
     */
    private var loadingCallback: LoadingCallback? = null

    override fun url(url: String) = apply {
        this.url = url
    }

    override fun method(method: String) = apply {
        this.method = method
    }

    /**
     * A null value is dropped rather than stored, so param("a", null) adds nothing.
     */
    override fun param(key: String, value: Any?) = apply {
        if (value != null) {
            addParam(key, value)
        }
    }

    override fun params(params: Map<String, Any?>) = apply {
        params?.forEach { (key, value) ->
            param(key, value)
        }
    }

    /**
     * As with params, a null value adds no header.
     */
    override fun header(key: String, value: Any?) = apply {
        if (value != null) {
            addHeader(key, value)
        }
    }

    override fun headers(headers: Map<String, Any?>) = apply {
        headers?.forEach { (key, value) ->
            header(key, value)
        }
    }

    override fun body(body: Any?) = apply {
        this.body = body
    }

    /**
     * Merges pairs into a map body. A null body becomes a new LinkedHashMap, which keeps insertion
     * order, and an existing MutableMap body is added to. Any other body throws
     * IllegalArgumentException. Pairs with a null key or value are skipped, and repeated keys
     * overwrite. Example: body("a" to 1) then body("a" to 2, "b" to null) leaves {a=2}.
     */
    override fun body(vararg pairs: Pair<Any?, Any?>): GenericRequestImpl<T> = apply {
        var map = body?.let {
            (if (it is MutableMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                body as MutableMap<Any?, Any?>
            } else {
                null
            }) ?: throw IllegalArgumentException("already set a body $body")
        }
        if (map == null) {
            map = LinkedHashMap()
            body = map
        }
        pairs.forEach { pair ->
            val key = pair.first ?: return@forEach
            val value = pair.second ?: return@forEach
            map[key] = value
        }
    }

    override fun file(file: File) = apply {
        // The file is not opened here; a new FileOutputStream is made each time the factory is
        // invoked.
        outputStreamFactory = {
            FileOutputStream(file)
        }
    }

    override fun file(context: Context, uri: Uri) = fileUri(context, uri)

    override fun fileUri(context: Context, uri: Uri) = apply {
        outputStreamFactory = {
            context.contentResolver.openOutputStream(uri)
        }
    }

    /**
     * The cancel tag travels as an ordinary "cancel_tag" header.
     */
    override fun cancelTag(tag: String) = header("cancel_tag", tag)

    /**
     * 60 * 60 * 24 * 30 = 2,592,000 seconds, thirty days.
     */
    override fun readCacheOnly() = readCacheOnly(60L * 60 * 24 * 30)

    /**
     * In interceptRequest, readCache wins over writeCache.
     */
    override fun readCacheOnly(maxCacheTimeSeconds: Long) = apply {
        this.readCache = true
        this.maxCacheTimeSeconds = maxCacheTimeSeconds
    }

    override fun writeCache() = writeCache(true)

    override fun writeCache(writeCache: Boolean) = apply {
        this.writeCache = writeCache
    }

    /**
     * Sets all three timeouts to one value; a later single-timeout call overrides just that one.
     */
    override fun timeoutMillis(timeoutMillis: Long) = apply {
        connectTimeoutMillis(timeoutMillis)
        readTimeoutMillis(timeoutMillis)
        writeTimeoutMillis(timeoutMillis)
    }

    override fun connectTimeoutMillis(connectTimeoutMillis: Long) = apply {
        this.connectTimeoutMillis = connectTimeoutMillis
    }

    override fun readTimeoutMillis(readTimeoutMillis: Long) = apply {
        this.readTimeoutMillis = readTimeoutMillis
    }

    override fun writeTimeoutMillis(writeTimeoutMillis: Long) = apply {
        this.writeTimeoutMillis = writeTimeoutMillis
    }

    override fun requestExecutor(requestExecutor: RequestExecutor) = apply {
        this.requestExecutor = requestExecutor
    }

    override fun responseBodyConverter(responseBodyConverter: ResponseBodyConverter) = apply {
        this.responseBodyConverter = responseBodyConverter
    }

    override fun typeProvider(typeProvider: TypeProvider) = apply {
        this.typeProvider = typeProvider
    }

    override fun customConfig(key: String, value: Any) = apply {
        setCustomConfig(key, value)
    }

    override fun loading(loadingDialog: Dialog) = apply {
        loadingDialog?.let { this.loadingCallback = LoadingCallback(it) }
    }

    override fun loading(loadingLiveData: MutableLiveData<Boolean>) = apply {
        loadingLiveData?.let { this.loadingCallback = LoadingCallback(it) }
    }

    /**
     * The callback is stored first so that later success or error calls find it. Failures from
     * interception, or thrown synchronously by the executor, reach callback.onError after the
     * exception interceptor instead of propagating.
     */
    override fun execute(callback: RequestCallback<T>) {
        this.callback = callback
        try {
            interceptRequest()
            val loadingCallback = this.loadingCallback
            if (loadingCallback == null) {
                requestExecutor.execute(this, callback)
            } else {
                requestExecutor.execute(this, LoadingWrapperCallback(loadingCallback, callback))
            }
        } catch (e: Throwable) {
            callback.onError(e.interceptException())
        }
    }

    /**
     * This path skips interceptRequest, the loading wrapper and the stored callback, so cache
     * rules and the config request interceptor are not applied.
     */
    override fun execute(callback: DownloadCallback) {
        requestExecutor.execute(this, callback)
    }

    /**
     * The result type comes from the callback's class via typeProvider, so the callback's generic
     * argument decides the conversion target; R is then cast unchecked to T.
     */
    override fun <R> executeWithType(callback: RequestCallback<R>) {
        try {
            type = typeProvider.getGenericType(callback.javaClass)
            @Suppress("UNCHECKED_CAST")
            execute(callback as RequestCallback<T>)
        } catch (e: Throwable) {
            callback.onError(e.interceptException())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R : GenericResponse<T>> executeWithResponse(callback: RequestCallback<R>) {
        try {
            val genericType = typeProvider.getGenericType(callback.javaClass)
            if (genericType is ParameterizedType) {
                type = genericType
            } else {
                val genericResponseClass =
                    (config.responseBodyConverter as? GenericResponseBodyConverterImpl<*>)?.genericResponseClass
                        ?: throw RequestException("genericResponseClass is null")
                type = ParameterizedTypeImpl(genericResponseClass, genericType)
            }
            execute(callback as RequestCallback<T>)
        } catch (e: Throwable) {
            callback.onError(e.interceptException())
        }
    }

    // An already executed request keeps its wrapper callback and only gets the handler attached
    @Suppress("UNCHECKED_CAST")
    override fun success(successCallback: RequestSuccessCallback<T>): GenericRequestImpl<T> =
        apply {
            // With no stored callback this starts the request with a wrapper holding only the
            // success handler; otherwise it sets the handler on the stored wrapper.
            val callback = callback
            if (callback == null) {
                execute(SuccessErrorWrapperCallback(successCallback))
            } else {
                (callback as SuccessErrorWrapperCallback<T>).successCallback = successCallback
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun error(errorCallback: RequestErrorCallback): GenericRequestImpl<T> = apply {
        val callback = callback
        // Chaining success(...).error(...) starts the request once and fills in the error handler
        // of that same wrapper.
        if (callback == null) {
            execute(SuccessErrorWrapperCallback(errorCallback = errorCallback))
        } else {
            (callback as SuccessErrorWrapperCallback<T?>).errorCallback = errorCallback
        }
    }

    override fun execute(
        successCallback: RequestSuccessCallback<T>,
        errorCallback: RequestErrorCallback
    ) {
        execute(SuccessErrorWrapperCallback(successCallback, errorCallback))
    }

    override fun success(liveData: MutableLiveData<T>) {
        execute(object : SimpleRequestCallback<T>() {
            override fun onSuccess(result: T) {
                // postValue lets the value be delivered from whatever thread the executor calls
                // back on.
                liveData.postValue(result)
            }
        })
    }

    override fun execute(liveData: MutableLiveData<Result<T>>) {
        execute(object : SimpleRequestCallback<T>() {
            override fun onSuccess(result: T) {
                // Both outcomes are posted as a Result, so observers see failures too.
                liveData.postValue(Result.success(result))
            }

            override fun onError(e: Throwable) {
                liveData.postValue(Result.failure(e))
            }
        })
    }

    /**
     * Returns the executor's value directly. Request failures and exceptions thrown by
     * successCallback are both rethrown after the exception interceptor. The loading callback is
     * not used here.
     */
    override suspend fun await(successCallback: RequestSuccessCallback<T>?): T {
        return try {
            interceptRequest()
            requestExecutor.execute<T>(this)
        } catch (t: Throwable) {
            throw t.interceptException()
        }.also {
            try {
                successCallback?.onSuccess(it)
            } catch (t: Throwable) {
                throw t.interceptException()
            }
        }
    }

    override suspend fun awaitSuccess(successCallback: RequestSuccessCallback<T>?): Result<T> =
        awaitResult(successCallback)

    override suspend fun awaitResult(
        successCallback: RequestSuccessCallback<T>?,
        errorCallback: RequestErrorCallback?
    ): Result<T> =
        runCatching {
            // await runs without a callback, so successCallback is invoked by onSuccess after
            // runCatching. An exception it throws escapes instead of becoming a failure Result.
            await()
        }.onSuccess {
            successCallback?.onSuccess(it)
        }.onFailure {
            errorCallback?.onError(it)
        }

    @Deprecated("use await instead", ReplaceWith("await"))
    override suspend fun waitResponse(successCallback: RequestSuccessCallback<T>?) =
        await(successCallback)

    @Deprecated("use awaitSuccess instead", ReplaceWith("awaitSuccess"))
    override suspend fun waitSuccess(successCallback: RequestSuccessCallback<T>?) =
        awaitSuccess(successCallback)

    @Deprecated("use awaitResult instead", ReplaceWith("awaitResult"))
    override suspend fun waitResult(
        successCallback: RequestSuccessCallback<T>?,
        errorCallback: RequestErrorCallback?
    ): Result<T> = awaitResult(successCallback, errorCallback)

    /**
     * Cache rules go first and the config interceptor runs last, so it sees them. With readCache
     * the request is only-if-cached for maxCacheTimeSeconds. Otherwise it is marked no-store only
     * when writeCache is false.
     */
    private fun interceptRequest() {
        if (readCache) {
            CacheUtils.onlyIfCached(this, maxCacheTimeSeconds)
        } else {
            if (!writeCache) {
                CacheUtils.noStoreCache(this)
            }
        }
        config.interceptRequest(this)
    }

    /**
     * Every catch block resolves to this member, which passes this request along with the
     * throwable to the config's interceptor.
     */
    private fun Throwable.interceptException() =
        config.interceptException(this@GenericRequestImpl, this)
}
