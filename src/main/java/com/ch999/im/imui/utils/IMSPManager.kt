/*
 * Wraps one SharedPreferences file behind @JvmStatic accessors that Java callers reach without the
 * object instance. init must run first, because every accessor goes through sp(), which throws
 * while prefs is still null. Writes use apply(), so the new value is visible in memory at once and
 * reaches disk later. Maps are stored as one JSON string per key and rebuilt with Gson when read.
 */
package com.ch999.im.imui.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The IM module's settings (current uid and tenant, cached signature, drafts and send failures
 * per conversation), kept in the SharedPreferences file named at init.
 */
object IMSPManager {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context, name: String) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private fun sp(): SharedPreferences = prefs ?: throw IllegalStateException("IMSPManager.init not called")

    @JvmStatic
    fun getLong(key: String): Long = sp().getLong(key, 0)

    @JvmStatic
    fun putLong(key: String, value: Long) = sp().edit().putLong(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = sp().edit().putInt(key, value).apply()

    /**
     * Null when the key was never written.
     */
    @JvmStatic
    fun getString(key: String): String? = sp().getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) = sp().edit().putString(key, value).apply()

    @JvmStatic
    fun putBool(key: String, value: Boolean) = sp().edit().putBoolean(key, value).apply()

    /** Set at logout so the next IM login fetches a new signature instead of the cached one. */
    @JvmStatic
    fun getNeedGetSignature(): Boolean = sp().getBoolean("NeedGetSignature", false)

    @JvmStatic
    fun getMap(key: String): HashMap<String?, String>? = getMap<String>(key) as HashMap<String?, String>?

    @JvmStatic
    @JvmName("getTypedMap")
    fun <T> getMap(key: String): HashMap<String, T>? {
        val json = sp().getString(key, null) ?: return null
        // Gson parses into HashMap<String, Any?> whatever T is, so values come back as Gson builds
        // them. Numbers become Double, so a stored 5 reads back as 5.0. A missing key gives null
        // rather than an empty map.
        return Gson().fromJson(json, object : TypeToken<HashMap<String, Any?>>() {}.type)
    }

    @JvmStatic
    fun putMap(key: String, map: Map<out String?, *>) = sp().edit().putString(key, Gson().toJson(map)).apply()
}
