/*
 * Implements StringConverter with JSON through one Gson instance, which is created on the first
 * conversion and reused after that.
 */
package com.ch999.lib.jiujicache.converter.gson

import com.ch999.lib.jiujicache.converter.StringConverter
import com.google.gson.Gson

class GsonStringObjectConverterImpl : StringConverter {

    private val gson: Gson by lazy {
        Gson()
    }

    override fun <T> convertToString(value: T): String? {
        return gson.toJson(value)
    }

    override fun <T> convertFromString(value: String, classOfT: Class<T>): T? {
        return gson.fromJson(value, classOfT)
    }
}
