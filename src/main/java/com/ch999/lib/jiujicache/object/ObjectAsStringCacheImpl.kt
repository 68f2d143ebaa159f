/*
 * Stores objects as strings in a StringCache, using the converter to serialise on put and to parse
 * on get. An empty string stands for no value, so getObject returns null without calling the
 * converter.
 */
package com.ch999.lib.jiujicache.`object`

import com.ch999.lib.jiujicache.converter.StringConverter
import com.ch999.lib.jiujicache.string.StringCache

/**
 * 将 [ObjectCache] 通过 [StringCache] 和 [StringConverter] 的能力进行实现
 */
class ObjectAsStringCacheImpl(private val stringCache: StringCache, private val stringConverter: StringConverter) :
    ObjectCache {

    override fun <T> getObject(key: String, classOfT: Class<T>): T? {
        val value = stringCache.getString(key, "")
        return if (value.isNotEmpty()) {
            stringConverter.convertFromString(value, classOfT)
        } else {
            null
        }
    }

    override fun <T> putObject(key: String, value: T?) {
        if (value == null) {
            removeObject(key)
        } else {
            // If the converter yields null, "" is stored, so a later getObject returns null.
            stringCache.putString(key, stringConverter.convertToString(value) ?: "")
        }
    }

    override fun removeObject(key: String) {
        stringCache.removeString(key)
    }

    override fun clear() {
        stringCache.clear()
    }
}
