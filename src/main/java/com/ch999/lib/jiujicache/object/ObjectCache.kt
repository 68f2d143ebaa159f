/*
 * Defines a key-based cache for typed objects: get by class, put, remove and clear.
 */
package com.ch999.lib.jiujicache.`object`

/**
 * 提供简单数据以外的缓存能力，例如基于 [Room] 的实现类的
 */
interface ObjectCache {
    fun <T> getObject(key: String, classOfT: Class<T>): T?
    fun <T> putObject(key: String, value: T?)
    fun removeObject(key: String)
    fun clear()
}
