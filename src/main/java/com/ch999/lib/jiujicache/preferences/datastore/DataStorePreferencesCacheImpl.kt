/*
 * A key-value store over a DataStore of Preferences that exposes blocking calls by wrapping
 * coroutine work in runBlocking. Each getter takes the first Preferences snapshot the data flow
 * emits and falls back to the caller's default when the key is absent. Each put, remove and clear
 * call delegates to a matching suspend function that runs one DataStore edit transaction. All
 * calls share the one lazily built dataStore.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ch999.lib.jiujicache.preferences.PreferencesCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * 使用 DataStore Preferences 实现的 PreferencesCache
 */
public class DataStorePreferencesCacheImpl(context: Context) : PreferencesCache {

    /**
     * The lazy delegate builds the store on first access, so at most one instance exists per
     * object; the constructor's context is held by the lambda until then.
     */
    val dataStore: DataStore<Preferences> by lazy {
        createDataStore(context)
    }

    override fun getInt(key: String, default: Int): Int {
        // The result is written from inside the coroutine lambda, so it starts as the default and
        // is overwritten once a snapshot arrives.
        var result = default
        // runBlocking blocks the calling thread, the main thread included, until the stored data
        // has been read.
        runBlocking {
            // The predicate always returns true, so first stops at the very first emitted snapshot
            // and never waits for later changes.
            dataStore.data.first { p ->
                result = p[intPreferencesKey(key)] ?: default
                true
            }
        }
        return result
    }

    override fun getLong(key: String, default: Long): Long {
        var result = default
        runBlocking {
            dataStore.data.first { p ->
                result = p[longPreferencesKey(key)] ?: default
                true
            }
        }
        return result
    }

    override fun getFloat(key: String, default: Float): Float {
        var result = default
        runBlocking {
            dataStore.data.first { p ->
                result = p[floatPreferencesKey(key)] ?: default
                true
            }
        }
        return result
    }

    override fun getDouble(key: String, default: Double): Double {
        var result = default
        runBlocking {
            dataStore.data.first { p ->
                result = p[doublePreferencesKey(key)] ?: default
                true
            }
        }
        return result
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        var result = default
        runBlocking {
            dataStore.data.first { p ->
                result = p[booleanPreferencesKey(key)] ?: default
                true
            }
        }
        return result
    }

    override fun getString(key: String, default: String): String {
        var result = default
        runBlocking {
            dataStore.data.first { p ->
                result = p[stringPreferencesKey(key)] ?: default
                true
            }
        }
        return result
    }

    override fun putInt(key: String, value: Int) {
        // Blocking here means the call returns only after the suspend edit has completed, so a
        // getter called right afterwards sees the new value.
        runBlocking {
            putIntAsync(key, value)
        }
    }

    override fun putLong(key: String, value: Long) {
        runBlocking {
            putLongAsync(key, value)
        }
    }

    override fun putFloat(key: String, value: Float) {
        runBlocking {
            putFloatAsync(key, value)
        }
    }

    override fun putDouble(key: String, value: Double) {
        runBlocking {
            putDoubleAsync(key, value)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        runBlocking {
            putBooleanAsync(key, value)
        }
    }

    override fun putString(key: String, value: String) {
        runBlocking {
            putStringAsync(key, value)
        }
    }

    override fun removeInt(key: String) {
        // A remove on a key that was never written still runs an edit, which leaves the stored
        // data unchanged.
        runBlocking {
            removeIntAsync(key)
        }
    }

    override fun removeLong(key: String) {
        runBlocking {
            removeLongAsync(key)
        }
    }

    override fun removeFloat(key: String) {
        runBlocking {
            removeFloatAsync(key)
        }
    }

    override fun removeDouble(key: String) {
        runBlocking {
            removeDoubleAsync(key)
        }
    }

    override fun removeBoolean(key: String) {
        runBlocking {
            removeBooleanAsync(key)
        }
    }

    override fun removeString(key: String) {
        runBlocking {
            removeStringAsync(key)
        }
    }

    override fun clear() {
        // clear removes every key of every type in this store, not just the keys of one type.
        runBlocking {
            clearAsync()
        }
    }

    // region Suspendable edit functions
    suspend fun putIntAsync(key: String, value: Int) {
        // Coroutine callers can call these suspend forms directly and avoid blocking a thread.
        // Each edit is an atomic read-modify-write, so concurrent puts on different keys do not
        // overwrite each other.
        dataStore.edit { p -> p[intPreferencesKey(key)] = value }
    }
    suspend fun putLongAsync(key: String, value: Long) {
        dataStore.edit { p -> p[longPreferencesKey(key)] = value }
    }
    suspend fun putFloatAsync(key: String, value: Float) {
        dataStore.edit { p -> p[floatPreferencesKey(key)] = value }
    }
    suspend fun putDoubleAsync(key: String, value: Double) {
        dataStore.edit { p -> p[doublePreferencesKey(key)] = value }
    }
    suspend fun putBooleanAsync(key: String, value: Boolean) {
        dataStore.edit { p -> p[booleanPreferencesKey(key)] = value }
    }
    suspend fun putStringAsync(key: String, value: String) {
        dataStore.edit { p -> p[stringPreferencesKey(key)] = value }
    }

    suspend fun removeIntAsync(key: String) {
        // The removal uses the key's type as well as its name, so removeInt("a") leaves a String
        // stored under "a" in place.
        dataStore.edit { p -> p.remove(intPreferencesKey(key)) }
    }
    suspend fun removeLongAsync(key: String) {
        dataStore.edit { p -> p.remove(longPreferencesKey(key)) }
    }
    suspend fun removeFloatAsync(key: String) {
        dataStore.edit { p -> p.remove(floatPreferencesKey(key)) }
    }
    suspend fun removeDoubleAsync(key: String) {
        dataStore.edit { p -> p.remove(doublePreferencesKey(key)) }
    }
    suspend fun removeBooleanAsync(key: String) {
        dataStore.edit { p -> p.remove(booleanPreferencesKey(key)) }
    }
    suspend fun removeStringAsync(key: String) {
        dataStore.edit { p -> p.remove(stringPreferencesKey(key)) }
    }

    suspend fun clearAsync() {
        // The whole store is emptied in one transaction, so readers see either the full old
        // contents or an empty store.
        dataStore.edit { p -> p.clear() }
    }
    // endregion
}
