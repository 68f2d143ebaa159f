/*
 * Builds GET and POST requests typed by a Class or a reflective Type. Every get, post and download
 * overload leads into request. That method checks the Type in debug mode, asks the configured
 * request factory for a request and sets its URL. init must run before any request, cancelRequest
 * or log call, because each of them reads the lateinit config.
 */
package com.ch999.lib.jiujihttp

import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.error.RequestException
import com.ch999.lib.jiujihttp.request.GenericRequest
import java.lang.reflect.Type

/**
 * 网络请求入口，根据 Type 创建 GET / POST 请求
 * **/
object JiujiHttp {

    /**初始化网络配置*/
    fun init(_config: JiujiHttpConfig) {
        config = _config
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and each init call
     * replaces it.
     */
    lateinit var config: JiujiHttpConfig

    /**
     * 网络相关 log 标识
     * */
    var tag: String = JiujiHttp::class.java.simpleName;

    @JvmStatic
    fun getGeneric(): GenericRequest<Any> = getGeneric("")

    @JvmStatic
    fun getGeneric(url: String = ""): GenericRequest<Any> = get(Any::class.java, url)

    @JvmStatic
    fun getWithoutType(): GenericRequest<Any> = getWithoutType("")

    @JvmStatic
    fun getWithoutType(url: String = ""): GenericRequest<Any> = get(Any::class.java, url)

    /**
     * T::class.java drops generic arguments, so a List<User> reaches request as the raw List class
     * and fails the debug check.
     */
    inline fun <reified T : Any> get(url: String = ""): GenericRequest<T> = get(T::class.java, url)

    @JvmStatic
    fun <T> get(classOfT: Class<T>): GenericRequest<T> = get(classOfT as Type)

    @JvmStatic
    fun <T> get(classOfT: Class<T>, url: String = ""): GenericRequest<T> =
        get(classOfT as Type, url)

    @JvmStatic
    fun <T> get(url: String, classOfT: Class<T>): GenericRequest<T> = get(classOfT, url)

    @JvmStatic
    fun <T> get(typeOfT: Type): GenericRequest<T> = get(typeOfT, "")

    @JvmStatic
    fun <T> get(typeOfT: Type, url: String = ""): GenericRequest<T> = request(typeOfT, "GET", url)

    @JvmStatic
    fun <T> get(url: String, typeOfT: Type): GenericRequest<T> = get(typeOfT, url)

    @JvmStatic
    fun postGeneric(): GenericRequest<Any> = postGeneric("")

    @JvmStatic
    fun postGeneric(url: String = ""): GenericRequest<Any> = post(Any::class.java, url)

    @JvmStatic
    fun postWithoutType(): GenericRequest<Any> = postWithoutType("")

    @JvmStatic
    fun postWithoutType(url: String = ""): GenericRequest<Any> = post(Any::class.java, url)

    inline fun <reified T : Any> post(url: String = ""): GenericRequest<T> = post(T::class.java, url)

    @JvmStatic
    fun <T> post(classOfT: Class<T>): GenericRequest<T> = post(classOfT, "")

    @JvmStatic
    fun <T> post(url: String, classOfT: Class<T>): GenericRequest<T> = post(classOfT, url)

    @JvmStatic
    fun <T> post(typeOfT: Type): GenericRequest<T> = post(typeOfT, "")

    @JvmStatic
    fun <T> post(typeOfT: Type, url: String = ""): GenericRequest<T> = request(typeOfT, "POST", url)

    @JvmStatic
    fun <T> post(classOfT: Class<T>, url: String = ""): GenericRequest<T> =
        post(classOfT as Type, url)

    @JvmStatic
    fun <T> post(url: String, typeOfT: Type): GenericRequest<T> = post(typeOfT, url)

    /**
     * A download follows the same path as a GET whose result type is Any.
     */
    @JvmStatic
    fun download(url: String): GenericRequest<Any> = request(Any::class.java, "GET", url)

    private fun <T> request(typeOfT: Type, method: String, url: String): GenericRequest<T> {
        // A raw List or Map class has no element type, so in debug mode callers must pass a
        // parameterized Type instead. Release builds skip this check.
        if (config.debug && (typeOfT == List::class.java || typeOfT == Map::class.java)) {
            throw RequestException("不应该指定类型 $typeOfT，要传入泛型 type，例如：object : TypeToken<List<TestUser>>() {}.type")
        }
        // The factory receives the whole config and the method name, and the URL is set on the
        // returned request afterwards.
        return config.requestFactory.request<T>(config, typeOfT, method).apply { url(url) }
    }

    /**
     * Passes the tag straight to the configured executor's cancel.
     */
    fun cancelRequest(tag: String) {
        config.requestExecutor.cancel(tag)
    }

    /**
     * The message is dropped unless debug is on and a logger is set.
     */
    fun log(msg: String) {
        if (config.debug) {
            config.logger?.invoke(msg)
        }
    }

}
