package com.gardevex.cache

import android.content.Context
import com.gardevex.mylib.utils.ACache
import com.google.gson.Gson
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's object cache on disk (ACache folder "MDCache"). Keys live under the cache version set
 * by [setCache], so raising the version leaves older entries unread. Serializable values are
 * stored as they are, others as JSON with their class name.
 */
class MDCache(context: Context) {
    private val aCache: ACache = ACache.get(context.applicationContext ?: context, "MDCache")

    private class JsonEntry(val className: String, val json: String) : Serializable

    private fun versioned(key: String) = "v$version:$key"

    fun put(key: String, value: Any) {
        val stored: Serializable = value as? Serializable ?: JsonEntry(value.javaClass.name, gson.toJson(value))
        aCache.put(versioned(key), stored)
        if (memoryCache) memory[versioned(key)] = value
    }

    fun getObject(key: String): Any? {
        memory[versioned(key)]?.let { return it }
        val stored = aCache.getAsObject(versioned(key))
        val value = if (stored is JsonEntry) {
            try {
                gson.fromJson(stored.json, Class.forName(stored.className))
            } catch (e: Exception) {
                null
            }
        } else stored
        if (memoryCache && value != null) memory[versioned(key)] = value
        return value
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getObject(key) as? Boolean ?: defaultValue

    fun getString(key: String): String? = getObject(key)?.toString()

    fun remove(key: String) {
        memory.remove(versioned(key))
        aCache.remove(versioned(key))
    }

    companion object {
        private val gson = Gson()
        private val memory = ConcurrentHashMap<String, Any>()
        @Volatile
        private var memoryCache = false
        @Volatile
        private var version = 0

        /** [memoryCache]: also keep read/written values in memory; [version]: the key space in use. */
        fun setCache(memoryCache: Boolean, version: Int) {
            this.memoryCache = memoryCache
            this.version = version
            memory.clear()
        }
    }
}
