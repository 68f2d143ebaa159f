package com.ch999.lib.jiujihttp.cache

import android.content.Context
import com.ch999.lib.jiujihttp.request.GenericRequest
import java.io.File
import okhttp3.Cache

/**
 * 缓存工具
 */
object CacheUtils {

    /**
     * Cache-Control Http Header key
     */
    const val HEADER_CACHE_CONTROL = "Cache-Control"

    /**
     * 不存储 Http 响应缓存
     */
    const val CACHE_CONTROL_NO_STORE = "no-store"

    /**
     * 默认缓存最大陈旧时间
     */
    const val DEFAULT_CACHE_CONTROL_MAX_STALE = 60L * 60L * 24L * 30L

    /**
     * 默认缓存目录名称
     */
    const val DEFAULT_CACHE_DIRECTORY_NAME = "jiujihttp_cache"

    /**
     * 默认缓存最大10M
     */
    const val DEFAULT_CACHE_MAX_SIZE = 10L * 1024L * 1024L

    /**
     * 从不进行 [Cache]
     *
     */
    fun noStoreCache(request: GenericRequest<*>) {
        // Writing no-store through the same header key replaces any onlyIfCached value set
        // earlier, assuming header() replaces rather than appends.
        request.header(HEADER_CACHE_CONTROL, CACHE_CONTROL_NO_STORE)
    }

    /**
     * 从 [Cache] 中读取
     *
     * @param maxStaleSeconds 缓存过期秒数，默认 30 天
     *
     */
    fun onlyIfCached(request: GenericRequest<*>, maxStaleSeconds: Long?) {
        // A null maxStaleSeconds falls back to 30 days: 60*60*24*30 = 2,592,000 seconds.
        val seconds = maxStaleSeconds ?: DEFAULT_CACHE_CONTROL_MAX_STALE
        // only-if-cached makes OkHttp answer from the cache alone; with no usable entry it returns
        // a 504 rather than hitting the network.
        request.header(HEADER_CACHE_CONTROL, "public, only-if-cached, max-stale=${seconds}")
    }

    /**
     * 创建默认缓存
     *
     * @param context [Context]
     * @param maxSize 缓存大小，默认 10M
     */
    fun newCache(context: Context, maxSize: Long = DEFAULT_CACHE_MAX_SIZE): Cache {
        // Falls back to internal cacheDir when external storage is unavailable and
        // externalCacheDir is null.
        val path = context.externalCacheDir ?: context.cacheDir
        val directory = File(path, DEFAULT_CACHE_DIRECTORY_NAME)
        return newCache(directory, maxSize)
    }

    /**
     * 创建自定义缓存
     *
     * @param directory 缓存目录
     * @param maxSize 缓存大小
     */
    fun newCache(directory: File, maxSize: Long = DEFAULT_CACHE_MAX_SIZE): Cache {
        // maxSize is in bytes; the default 10L*1024*1024 = 10,485,760.
        return Cache(directory, maxSize)
    }

}
