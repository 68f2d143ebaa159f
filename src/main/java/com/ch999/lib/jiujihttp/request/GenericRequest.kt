/*
 * Declares a fluent request builder. Each configuration call returns GenericRequest<T>, so
 * settings can be chained before one terminal execute, success or await call runs the request. T
 * is the type the response data is turned into. Request contributes the underlying param and
 * custom config properties. Results can arrive through callbacks, through LiveData holding either
 * Result<T> or bare T, through a download callback, or from suspend functions that return T? or
 * Result<T>.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ch999.lib.jiujihttp.callback.DownloadCallback
import com.ch999.lib.jiujihttp.callback.RequestCallback
import com.ch999.lib.jiujihttp.callback.RequestErrorCallback
import com.ch999.lib.jiujihttp.callback.RequestSuccessCallback
import com.ch999.lib.jiujihttp.converter.ResponseBodyConverter
import com.ch999.lib.jiujihttp.executor.RequestExecutor
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.lib.jiujihttp.type.TypeProvider
import java.io.File
import kotlin.Pair
import kotlin.ReplaceWith
import kotlin.Result

/**
 * Besides the per-request setters for timeouts, headers, params, body and files, the builder
 * accepts pluggable collaborators: RequestExecutor, TypeProvider and ResponseBodyConverter. It
 * also accepts a loading indicator, given either as a Dialog or as a MutableLiveData<Boolean>.
 * executeWithType declares its own type parameter, so its callback type is independent of the
 * interface's T. executeWithResponse instead binds its callback to a GenericResponse subtype over
 * T.
 */
interface GenericRequest<T> : Request {

    /**
     * 设置请求链接
     */
    fun url(url: String): GenericRequest<T>

    /**
     * 设置超时时间
     */
    fun timeoutMillis(timeoutMillis: Long): GenericRequest<T>

    /**
     * 设置连接超时时间
     */
    fun connectTimeoutMillis(connectTimeoutMillis: Long): GenericRequest<T>

    /**
     * 设置读超时时间
     */
    fun readTimeoutMillis(readTimeoutMillis: Long): GenericRequest<T>

    /**
     * 设置写超时时间
     */
    fun writeTimeoutMillis(writeTimeoutMillis: Long): GenericRequest<T>

    /**
     * 添加请求 Header
     */
    fun header(key: String, value: Any?): GenericRequest<T>

    /**
     * 添加多个请求 Header
     */
    fun headers(headers: Map<String, Any?>): GenericRequest<T>

    /**
     * 添加请求 Param
     */
    fun param(key: String, value: Any?): GenericRequest<T>

    /**
     * 添加多个请求 Param
     */
    fun params(params: Map<String, Any?>): GenericRequest<T>

    /**
     * 设置请求方式 具体查看 RequestMethod
     */
    fun method(method: String): GenericRequest<T>

    /**
     * 添加请求实体
     */
    fun body(body: Any?): GenericRequest<T>

    /**
     * 添加表单请求
     */
    fun body(vararg pairs: Pair<Any?, Any?>): GenericRequest<T>

    /**
     * 添加一个文件到表单中
     */
    fun file(context: Context, uri: Uri): GenericRequest<T>

    /**
     * 添加一个文件到表单中
     */
    fun file(file: File): GenericRequest<T>

    /**
     * 添加一个文件到表单中
     */
    fun fileUri(context: Context, uri: Uri): GenericRequest<T>

    /**
     * 设置自定义配置
     */
    fun customConfig(key: String, value: Any): GenericRequest<T>

    /**
     * 设置请求标签
     * 如果 cancelTag 不活跃，不发送网络请求
     */
    fun cancelTag(tag: String): GenericRequest<T>

    /**
     * 设置读取缓存就返回
     */
    fun readCacheOnly(): GenericRequest<T>

    /**
     * 设置读取缓存就返回
     */
    fun readCacheOnly(maxCacheTimeSeconds: Long): GenericRequest<T>

    /**
     * 设置写入缓存
     */
    fun writeCache(): GenericRequest<T>

    /**
     * 设置写入缓存
     */
    fun writeCache(writeCache: Boolean): GenericRequest<T>

    /**
     * 设置代理执行器
     */
    fun requestExecutor(requestExecutor: RequestExecutor): GenericRequest<T>

    /**
     * 设置类型提供者
     */
    fun typeProvider(typeProvider: TypeProvider): GenericRequest<T>

    /**
     * 设置返回值转化器
     */
    fun responseBodyConverter(responseBodyConverter: ResponseBodyConverter): GenericRequest<T>

    /**
     * HTTP 响应成功且业务成功回调
     */
    fun success(successCallback: RequestSuccessCallback<T>): GenericRequest<T>

    /**
     * 请求异常回调
     */
    fun error(errorCallback: RequestErrorCallback): GenericRequest<T>

    /**
     * 设置对话框对象，传入后在请求开始前会自动显示对话框，
     * 请求结束前会自动隐藏对话框
     */
    fun loading(loadingDialog: Dialog): GenericRequest<T>

    /**
     * 设置对话框对象，传入后在请求开始前会自动显示对话框，
     * 请求结束前会自动隐藏对话框
     */
    fun loading(loadingLiveData: MutableLiveData<Boolean>): GenericRequest<T>

    /**
     * 主动进行网络请求
     */
    fun execute(callback: RequestCallback<T>)

    /**
     * 主动执行网络请求
     * 将解析结果中的数据和响应结果中的数据返回
     */
    fun <R : GenericResponse<T>> executeWithResponse(callback: RequestCallback<R>)

    /**
     * 主动执行网络请求
     * 返回指定类型的对象
     */
    fun <T> executeWithType(callback: RequestCallback<T>)

    /**
     * 主动执行请求，请求结果写入到 LiveData 中
     */
    fun execute(liveData: MutableLiveData<Result<T>>)

    /**
     * 主动执行请求， 直接拿取网络请求结果（成功业务）
     */
    fun success(liveData: MutableLiveData<T>)

    /**
     * 主动进行网络请求， 拿取网络请求结果（成功、失败都会回调）
     */
    fun execute(successCallback: RequestSuccessCallback<T>, errorCallback: RequestErrorCallback)

    /**
     * 请求文件
     */
    fun execute(callback: DownloadCallback)

    /**
     * 请求执行后等待结果
     */
    @Deprecated(
        message = "use await instead",
        replaceWith = ReplaceWith("await")
    )
    /**
     * Deprecated in favour of await, which has the same parameter, default and return type.
     * Callers can switch by renaming alone. The result is a nullable T rather than a Result, so
     * this form carries no Throwable back to the caller.
     */
    suspend fun waitResponse(successCallback: RequestSuccessCallback<T>? = null): T?

    /**
     * 请求执行后等待结果
     */
    @Deprecated(
        message = "use awaitSuccess instead",
        replaceWith = ReplaceWith("awaitSuccess")
    )
    /**
     * Deprecated twin of awaitSuccess. The callback defaults to null, so callers may omit it and
     * read success or failure from the returned Result<T> instead.
     */
    suspend fun waitSuccess(successCallback: RequestSuccessCallback<T>? = null): Result<T>

    /**
     * 请求执行后等待结果
     */
    @Deprecated(
        message = "use awaitResult instead",
        replaceWith = ReplaceWith("awaitResult")
    )
    /**
     * Deprecated twin of awaitResult. Both callbacks are optional and default to null. Parameter
     * names, defaults and return type all match, so existing calls keep compiling after a plain
     * rename.
     */
    suspend fun waitResult(
        successCallback: RequestSuccessCallback<T>? = null, errorCallback: RequestErrorCallback? = null
    ): Result<T>

    /**
     * 请求执行后等待结果
     */
    suspend fun awaitSuccess(successCallback: RequestSuccessCallback<T>? = null): Result<T>

    /**
     * 请求执行后等待结果
     */
    suspend fun await(successCallback: RequestSuccessCallback<T>? = null): T?
    /**
     * 请求执行后等待结果
     */
    suspend fun awaitResult(
        successCallback: RequestSuccessCallback<T>? = null,
        errorCallback: RequestErrorCallback? = null
    ): Result<T>

}
