/*
 * Gives the process one static entry point to a shared IJiujiCache. Callers call init once with
 * any Context, may set the factories and handler, and then use the static methods, each of which
 * forwards to cacheImpl. cacheImpl is built lazily by createCache, which wraps JiujiCacheImpl in
 * ExceptionHandlerWrapperCacheImpl so that cache failures go to exceptionHandler instead of the
 * caller.
 */
package com.ch999.lib.jiujicache

import android.app.Application
import android.content.Context
import com.ch999.lib.jiujicache.`object`.ObjectCache
import com.ch999.lib.jiujicache.preferences.PreferencesCache

object JiujiCache {
    private lateinit var application: Application
    private var initialized = false

    var preferencesCacheFactory: ((Context) -> PreferencesCache)? = null

    /**
     * 自定义对象缓存的impl
     */
    var objectCacheFactory: ((Context) -> ObjectCache)? = null

    /**
     * 异常回调
     */
    var exceptionHandler: ((Throwable) -> Unit)? = null

    /**
     * Only a call whose applicationContext is an Application stores anything. Otherwise
     * initialized stays false and a later call can still succeed.
     */
    fun init(context: Context) {
        if (initialized) return
        (context.applicationContext as? Application)?.let {
            application = it
            initialized = true
        }
    }

    /**
     * Built on the first cache call and then reused. init must have run before that call, because
     * createCache reads the lateinit application outside the exception wrapper, and that error
     * reaches the caller.
     */
    private val cacheImpl: IJiujiCache by lazy {
        createCache()
    }

    /**
     * Each call builds new objects, and the factories are copied in at that moment. Assigning a
     * factory after cacheImpl exists therefore has no effect on it. exceptionHandler is read
     * through the lambda on every failure, so it can be set or replaced at any time.
     */
    internal fun createCache(): IJiujiCache {
        return ExceptionHandlerWrapperCacheImpl(
            cache = JiujiCacheImpl(
                context = application
            ).also { impl ->
                impl.preferencesCacheFactory = preferencesCacheFactory
                impl.objectCacheFactory = objectCacheFactory
            },
        ) {
            exceptionHandler?.invoke(it)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int {
        return cacheImpl.getInt(key, default)
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long {
        return cacheImpl.getLong(key, default)
    }

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, default: Float = 0f): Float {
        return cacheImpl.getFloat(key, default)
    }

    @JvmStatic
    @JvmOverloads
    fun getDouble(key: String, default: Double = 0.0): Double {
        return cacheImpl.getDouble(key, default)
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return cacheImpl.getBoolean(key, default)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String {
        return cacheImpl.getString(key, default)
    }


    @JvmStatic
    fun putInt(key: String, value: Int) {
        cacheImpl.putInt(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        cacheImpl.putLong(key, value)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        cacheImpl.putFloat(key, value)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        cacheImpl.putDouble(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        cacheImpl.putBoolean(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        cacheImpl.putString(key, value)
    }

    @JvmStatic
    fun removeInt(key: String) {
        cacheImpl.removeInt(key)
    }

    @JvmStatic
    fun removeLong(key: String) {
        cacheImpl.removeLong(key)
    }

    @JvmStatic
    fun removeFloat(key: String) {
        cacheImpl.removeFloat(key)
    }

    @JvmStatic
    fun removeDouble(key: String) {
        cacheImpl.removeDouble(key)
    }

    @JvmStatic
    fun removeBoolean(key: String) {
        cacheImpl.removeBoolean(key)
    }

    @JvmStatic
    fun removeString(key: String) {
        cacheImpl.removeString(key)
    }

    fun clear() {
        cacheImpl.clear()
    }

    /**
     * Returns null both when nothing is stored and when the read failed and was sent to
     * exceptionHandler.
     */
    @JvmStatic
    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        return cacheImpl.getObject(key, classOfT)
    }

    @JvmStatic
    fun <T> putObject(key: String, value: T) {
        cacheImpl.putObject(key, value)
    }

    @JvmStatic
    fun removeObject(key: String) {
        cacheImpl.removeObject(key)
    }
}
