/*
 * Runs requests through Retrofit and OkHttp. Each call picks a RetrofitApiService and fetches a
 * raw ResponseBody, either as an RxJava Observable or through a suspend call. The body is then
 * converted with the request's own type provider and converter. Requests whose timeouts match the
 * config share one lazily built service, while others get a fresh OkHttpClient. Every client built
 * is kept by weak reference in a list guarded by its own lock, so cancel can walk the dispatchers
 * of those clients and abort calls by tag.
 */
package com.ch999.lib.jiujihttp.executor.retrofit

import com.ch999.lib.jiujihttp.callback.DownloadCallback
import com.ch999.lib.jiujihttp.callback.RequestCallback
import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.config.coroutineDispatcherOrIo
import com.ch999.lib.jiujihttp.config.createDownloadOkHttpClient
import com.ch999.lib.jiujihttp.config.createOkHttpClient
import com.ch999.lib.jiujihttp.config.interceptException
import com.ch999.lib.jiujihttp.error.RequestException
import com.ch999.lib.jiujihttp.error.ResponseException
import com.ch999.lib.jiujihttp.error.UserVisibleException
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.param.RequestParam
import com.ch999.lib.jiujihttp.request.Request
import com.ch999.lib.jiujihttp.subscriber.DownloadCallbackSubscriber
import com.ch999.lib.jiujihttp.subscriber.RequestCallbackSubscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal open class RetrofitRequestExecutorImpl(
    private val config: JiujiHttpConfig
) : RequestExecutor {

    /**
     * 使用默认超时配置的ApiService
     */
    private val defaultApiService: RetrofitApiService by lazy {
        createDefaultApiService()
    }
    /**
     * Weak references let clients built for one-off timeouts or downloads be garbage collected;
     * cancel prunes the cleared entries. All access synchronizes on this list.
     */
    private val okHttpClientList: MutableList<WeakReference<OkHttpClient>> by lazy {
        mutableListOf<WeakReference<OkHttpClient>>()
    }

    /**
     * 空的Map
     */
    private val emptyMap: Map<String, Any> by lazy {
        emptyMap<String, Any>()
    }

    /**
     * 如果[RequestParam]中的params设置为null，则返回空Map
     */
    private fun getParamsOrEmpty(param: RequestParam): Map<String, Any> {
        return (param.params ?: emptyMap) as Map<String, Any>
    }

    /**
     * 如果[RequestParam]中的headers设置为null，则返回空Map
     */
    private fun getHeadersOrEmpty(param: RequestParam): Map<String, Any> {
        return (param.headers ?: emptyMap) as Map<String, Any>
    }

    /**
     * 请求超时时间是否使用了默认配置
     */
    private fun isDefaultConfig(param: RequestParam): Boolean {
        // All three timeouts must pass. For example, with a config connect timeout of 10000, a
        // param value of null, 0 or 10000 counts as default, but 5000 forces a new client.
        return isDefaultTimeout(param.connectTimeoutMillis, config.connectTimeoutMillis)
                && isDefaultTimeout(param.readTimeoutMillis, config.readTimeoutMillis)
                && isDefaultTimeout(param.writeTimeoutMillis, config.writeTimeoutMillis)
    }

    /**
     * 超时时间是否是默认配置
     */
    private fun isDefaultTimeout(timeoutMillis: Long?, defaultTimeout: Long?): Boolean {
        return timeoutMillis == null
                || timeoutMillis == 0L
                || timeoutMillis == defaultTimeout
    }

    override fun <T> execute(request: Request, callback: RequestCallback<T>) {
        // The cast requires every Request given here to be a RequestParam.
        val apiService = getApiService(request as RequestParam)
        getObservableResponseBody(request, apiService)
            .map {
                convertFromResponseBody<T>(request = request, responseBody = it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                callback.onSuccess(it)
            }
            .doOnError {
                callback.onError(config.interceptException(request = request, e = it))
            }
            .doOnComplete {
                callback.onComplete()
            }
            .subscribe(RequestCallbackSubscriber(callback))
    }

    protected open fun getObservableResponseBody(param: RequestParam, apiService: RetrofitApiService): Observable<ResponseBody> {
        // Only the exact string POST selects a post; any other method, null included, sends a GET.
        // With a body, params go on the query string and Gson serializes the body; without one,
        // params are form-encoded fields.
        return when (param.method) {
            "POST" -> {
                param.body?.let {
                    apiService.rxPostBody(param.url, it, getParamsOrEmpty(param), getHeadersOrEmpty(param))
                } ?: apiService.rxPost(param.url, getParamsOrEmpty(param), getHeadersOrEmpty(param))
            }
            else -> {
                apiService.rxGet(param.url, getParamsOrEmpty(param), getHeadersOrEmpty(param))
            }
        }
    }

    override fun execute(request: Request, callback: DownloadCallback) {
        // Each download builds its own client from the download settings, and createApiService
        // registers it so cancel can reach it.
        val apiService = createApiService(config.createDownloadOkHttpClient())
        val callbackSubscriber = DownloadCallbackSubscriber(
            callback = callback,
            outputStreamFactory = request.outputStreamFactory
        )
        getDownloadObservableResponseBody(request as RequestParam, apiService)
            .doOnSubscribe {
                callbackSubscriber.onStart()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext {
                callbackSubscriber.onNext(it)
            }
            .doOnError {
                callbackSubscriber.onError(config.interceptException(request = request, e = it))
            }
            .doOnComplete {
                callbackSubscriber.onComplete()
            }
            .subscribe({}, {})
    }

    protected open fun getDownloadObservableResponseBody(
        param: RequestParam,
        apiService: RetrofitApiService
    ): Observable<ResponseBody> {
        // Params, headers and body are ignored for downloads.
        return apiService.rxDownloadFile(param.url)
    }

    override suspend fun <T> execute(request: Request): T {
        // Exceptions from the call or the conversion propagate to the caller here and are not
        // passed through interceptException.
        return withContext(config.coroutineDispatcherOrIo) {
            val apiService = getApiService(request as RequestParam)
            val responseBody = getResponseBody(request as RequestParam, apiService)
            convertFromResponseBody(request = request, responseBody = responseBody)
        }
    }

    protected open suspend fun getResponseBody(param: RequestParam, apiService: RetrofitApiService): ResponseBody {
        return when (param.method) {
            "POST" -> {
                param.body?.let {
                    apiService.postBody(param.url, it, getParamsOrEmpty(param), getHeadersOrEmpty(param))
                } ?: apiService.post(param.url, getParamsOrEmpty(param), getHeadersOrEmpty(param))
            }
            else -> {
                apiService.get(param.url, getParamsOrEmpty(param), getHeadersOrEmpty(param))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> convertFromResponseBody(request: Request, responseBody: ResponseBody): T {
        val type = try {
            // Failure to resolve the type is wrapped as RequestException, which keeps it apart
            // from conversion failures.
            request.typeProvider.getType(request as RequestParam)
        } catch (e: Throwable) {
            throw RequestException("get type error", e)
        }
        val result = try {
            request.responseBodyConverter.convert<Any?>(responseBody, type)
        } catch (e: Throwable) {
            // UserVisibleException and ResponseException keep their original type; any other
            // failure is wrapped as ResponseException with the cause. A null result is also
            // rejected, so callers never receive null.
            if (e is UserVisibleException || e is ResponseException) {
                throw e
            } else {
                throw ResponseException("convert response error", e)
            }
        } ?: throw ResponseException("convert response is null")
        return result as T
    }

    override fun cancel(tag: String) {
        if (!config.cancelTagEnable) return //这时可以不再取消请求

        //遍历存储的所有okhttpclient查看并根据tag取消数据
        synchronized(okHttpClientList) {
            val iterator = okHttpClientList.iterator()
            while (iterator.hasNext()) {
                val okHttpClient = iterator.next()
                // A cleared reference means the client was collected, so its entry is removed
                // during this same walk.
                val okHttpClientFromWeakRef = okHttpClient.get()
                okHttpClientFromWeakRef?.let {
                    cancel(it, tag)
                } ?: run {
                    iterator.remove()
                }
            }
        }
    }

    private fun cancel(okHttpClient: OkHttpClient, tag: String) {
        // Both queued and running calls are checked, so a match is cancelled whether or not it has
        // started.
        for (call in okHttpClient.dispatcher().queuedCalls()) {
            checkAndCancel(call, tag)
        }
        for (call in okHttpClient.dispatcher().runningCalls()) {
            checkAndCancel(call, tag)
        }
    }

    private fun checkAndCancel(call: Call, tag: String) {
        val request = call.request()
        // A call matches if its OkHttp request tag equals the given tag or its cancel_tag header
        // carries it.
        if (tag == request.tag() || tag == request.header("cancel_tag")) {
            call.cancel()
        }
    }

    internal fun getApiService(param: RequestParam): RetrofitApiService {
        // Any timeout override builds a new client and service on every call, and each one is
        // added to okHttpClientList.
        return if (this@RetrofitRequestExecutorImpl.isDefaultConfig(param)) defaultApiService
        else createNewApiService(param)
    }

    private fun createDefaultApiService(): RetrofitApiService {
        val okHttpClient = config.createOkHttpClient()
        val retrofitApiService = createApiService(okHttpClient)
        return retrofitApiService
    }

    private fun createNewApiService(param: RequestParam): RetrofitApiService {
        val okHttpClient = config.createOkHttpClient(param.connectTimeoutMillis, param.readTimeoutMillis, param.writeTimeoutMillis)
        val retrofitApiService = createApiService(okHttpClient)
        return retrofitApiService
    }

    private fun createApiService(okHttpClient: OkHttpClient): RetrofitApiService {
        // Services may be created on several threads while cancel iterates, so registration takes
        // the same lock.
        synchronized(okHttpClientList) {
            okHttpClientList.add(WeakReference(okHttpClient))
        }

        // baseUrl only resolves relative @Url values; absolute URLs replace it. Gson serves @Body
        // serialization, since responses come back as raw ResponseBody.
        val retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
        return retrofit.create(RetrofitApiService::class.java)
    }
}
