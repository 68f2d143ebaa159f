/*
 * Routes each cache call to one of two backends: primitive get, put and remove calls go to a
 * PreferencesCache, object calls go to an ObjectCache, and clear empties both. Each backend is
 * built once, on first use, by a factory assigned from outside, so both factories must be set
 * before any cache method runs.
 */
package com.ch999.lib.jiujicache

import android.content.Context
import com.ch999.lib.jiujicache.`object`.ObjectCache
import com.ch999.lib.jiujicache.preferences.PreferencesCache

/**
 * 委托代理，统一管理各Cache的能力
 */
class JiujiCacheImpl(private val context: Context) : IJiujiCache {

    /**
     * 实现类，需外部注入，以实现依赖拆分和最小化
     */
    var preferencesCacheFactory: ((Context) -> PreferencesCache)? = null

    /**
     * 实现类，需外部注入，以实现依赖拆分和最小化
     */
    var objectCacheFactory: ((Context) -> ObjectCache)? = null

    /**
     * This runs only once. If preferencesCacheFactory is still null at first access, null is kept,
     * and assigning the factory later has no effect.
     */
    private val lazyPreferencesCache: PreferencesCache? by lazy {
        preferencesCacheFactory?.invoke(context)
    }

    private val lazyObjectCache: ObjectCache? by lazy {
        objectCacheFactory?.invoke(context)
    }

    /**
     * Every primitive call reads through this getter, so a missing factory shows up as an
     * IllegalStateException at the call site, not at construction.
     */
    private val preferencesCache: PreferencesCache
        get() = lazyPreferencesCache ?: error("preferencesCache 未初始化，你是否正确依赖了 jiujicache-common")

    private val objectCache: ObjectCache
        get() = lazyObjectCache ?: error("objectCache 未初始化，你是否正确依赖了 jiujicache-common-with-object")

    //region IJiujiCache

    override fun getInt(key: String, defaultValue: Int): Int {
        // The getters return whatever the backend returns; defaultValue is only passed along.
        return preferencesCache.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferencesCache.getLong(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferencesCache.getFloat(key, defaultValue)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return preferencesCache.getDouble(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferencesCache.getBoolean(key, defaultValue)
    }

    override fun getString(key: String, default: String): String {
        return preferencesCache.getString(key, default)
    }

    override fun putInt(key: String, value: Int) {
        return preferencesCache.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        return preferencesCache.putLong(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        return preferencesCache.putFloat(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        return preferencesCache.putDouble(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        return preferencesCache.putBoolean(key, value)
    }

    override fun putString(key: String, value: String) {
        return preferencesCache.putString(key, value)
    }

    override fun removeInt(key: String) {
        return preferencesCache.removeInt(key)
    }

    override fun removeLong(key: String) {
        return preferencesCache.removeLong(key)
    }

    override fun removeFloat(key: String) {
        return preferencesCache.removeFloat(key)
    }

    override fun removeDouble(key: String) {
        return preferencesCache.removeDouble(key)
    }

    override fun removeBoolean(key: String) {
        return preferencesCache.removeBoolean(key)
    }

    override fun removeString(key: String) {
        return preferencesCache.removeString(key)
    }

    override fun clear() {
        // Preferences are cleared before objects. If no object factory was set, the preferences
        // are already wiped when objectCache throws.
        preferencesCache.clear()
        objectCache.clear()
    }

    override fun <T> getObject(key: String, classOfT: Class<T>): T? {
        return objectCache.getObject(key, classOfT)
    }

    /**
     * A null value is passed to the object backend unchanged; that backend decides what null
     * means.
     */
    override fun <T> putObject(key: String, value: T?) {
        return objectCache.putObject(key, value)
    }

    override fun removeObject(key: String) {
        return objectCache.removeObject(key)
    }

    //endregion
}
