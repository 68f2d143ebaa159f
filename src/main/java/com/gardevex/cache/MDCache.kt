/*
 * Stores objects on disk through ACache under keys prefixed with the current version. Values that
 * Java serialization cannot write fall back to JSON plus their class name. Reads reverse this,
 * rebuilding JSON entries with Gson from the class name. The companion flags, set through
 * setCache, control the version prefix and whether RequestCall and ValidatedCallback store and
 * read GET response bodies here.
 */
package com.gardevex.cache

import android.content.Context
import com.gardevex.mylib.utils.ACache
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The app's object cache on disk (ACache folder "MDCache"). Keys live under the cache version set
 * by [setCache], so raising the version leaves older entries unread. Serializable values are
 * stored as they are, others as JSON with their class name. [setCache] also says whether
 * OkHttpUtils keeps GET responses here to hand them to the callbacks' onCache first.
 */
class MDCache(context: Context) {
    private val aCache: ACache = ACache.get(context.applicationContext ?: context, "MDCache")

    private class JsonEntry(val className: String, val json: String) : Serializable

    /**
     * For example, version 2 and key "a" give "v2:a".
     */
    private fun versioned(key: String) = "v$version:$key"

    /**
     * A Serializable type can still hold unserializable fields, so a trial write into memory
     * decides. NotSerializableException is an IOException, so it yields false.
     */
    private fun isSerializable(value: Any): Boolean = value is Serializable && try {
        ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(value) }
        true
    } catch (e: IOException) {
        false
    }

    fun put(key: String, value: Any) {
        val stored: Serializable = if (isSerializable(value)) value as Serializable else JsonEntry(value.javaClass.name, gson.toJson(value))
        aCache.put(versioned(key), stored)
    }

    fun getObject(key: String): Any? {
        val stored = aCache.getAsObject(versioned(key))
        return if (stored is JsonEntry) {
            try {
                // A missing class or unparseable JSON gives null, the same as a missing entry.
                gson.fromJson(stored.json, Class.forName(stored.className))
            } catch (e: Exception) {
                null
            }
        } else stored
    }

    /**
     * Any stored value that is not a Boolean gives the default.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getObject(key) as? Boolean ?: defaultValue

    fun getString(key: String): String? = getObject(key)?.toString()

    fun remove(key: String) {
        aCache.remove(versioned(key))
    }

    companion object {
        private val gson = Gson()
        /**
         * Volatile because setCache may run on one thread while OkHttp threads read the flags.
         */
        @Volatile
        private var httpCache = false
        @Volatile
        private var version = 0

        /** [httpCache]: keep GET responses for onCache; [version]: the key space in use. */
        fun setCache(httpCache: Boolean, version: Int) {
            this.httpCache = httpCache
            this.version = version
        }

        @JvmStatic
        fun isHttpCache(): Boolean = httpCache
    }
}
