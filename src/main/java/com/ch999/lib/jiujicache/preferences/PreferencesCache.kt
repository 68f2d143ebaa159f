/*
 * Declares a key-value cache contract that extends StringCache with typed put, get and remove
 * operations for Long, Int, Double, Float and Boolean values, and restates clear and the string
 * operations from the parent. Each getter takes a default value from the caller.
 */
package com.ch999.lib.jiujicache.preferences

import com.ch999.lib.jiujicache.string.StringCache

interface PreferencesCache : StringCache {
    override fun clear()
    @Throws(InterruptedException::class)
    fun putLong(key: String, value: Long)
    @Throws(InterruptedException::class)
    fun getLong(key: String, defValue: Long): Long
    @Throws(InterruptedException::class)
    fun removeLong(key: String)
    @Throws(InterruptedException::class)
    fun putInt(key: String, value: Int)
    @Throws(InterruptedException::class)
    fun getInt(key: String, defValue: Int): Int
    @Throws(InterruptedException::class)
    fun removeInt(key: String)
    @Throws(InterruptedException::class)
    fun putDouble(key: String, value: Double)
    @Throws(InterruptedException::class)
    fun getDouble(key: String, defValue: Double): Double
    @Throws(InterruptedException::class)
    fun removeDouble(key: String)
    @Throws(InterruptedException::class)
    fun putFloat(key: String, value: Float)
    @Throws(InterruptedException::class)
    fun getFloat(key: String, defValue: Float): Float
    @Throws(InterruptedException::class)
    fun removeFloat(key: String)
    /**
     * Unlike the other typed methods, putBoolean and getBoolean declare no InterruptedException,
     * though removeBoolean does.
     */
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    @Throws(InterruptedException::class)
    fun removeBoolean(key: String)
    /**
     * The string operations restate StringCache's methods without any throws declaration.
     */
    override fun putString(key: String, value: String)
    override fun getString(key: String, defValue: String): String
    override fun removeString(key: String)
}
