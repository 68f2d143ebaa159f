/*
 * Keeps string values per key in a database table reached through CacheDao. Each blocking
 * StringCache method waits on its suspend counterpart via runBlocking, and each suspend method
 * runs its DAO calls on Dispatchers.IO. Writes look up the key first, then update or insert.
 */
package com.ch999.lib.jiujicache.`object`.room

import android.content.Context
import com.ch999.lib.jiujicache.string.StringCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class RoomStringCacheImpl(private val context: Context) : StringCache {

    /**
     * Resolved on first use, so constructing this class does not open the database.
     */
    private val cacheDao: CacheDao by lazy {
        CacheDatabase.getDatabase(context).cacheDao
    }

    override fun getString(key: String, default: String): String {
        // Blocks the calling thread until the IO work finishes.
        return runBlocking { getStringAsync(key, default) }
    }

    override fun putString(key: String, value: String) {
        runBlocking { putStringAsync(key, value) }
    }

    override fun removeString(key: String) {
        runBlocking { removeStringAsync(key) }
    }

    override fun clear() {
        runBlocking { clearAsync() }
    }

    suspend fun getStringAsync(key: String, default: String): String {
        return withContext(Dispatchers.IO) {
            // Only the first row returned for the key is read; an empty result yields default.
            cacheDao.get(key).getOrNull(0)?.value ?: default
        }
    }

    suspend fun putStringAsync(key: String, value: String) {
        withContext(Dispatchers.IO) {
            // An existing row gets the new value; only a key with no row leads to an insert.
            val saved = cacheDao.get(key).getOrNull(0)
            if (saved != null) {
                saved.value = value
                cacheDao.update(saved)
            } else {
                val data = CacheData(key, value)
                cacheDao.insert(data)
            }
        }
    }

    suspend fun removeStringAsync(key: String) {
        withContext(Dispatchers.IO) {
            val saved = cacheDao.get(key).getOrNull(0)
            // A key with no row makes this a no-op.
            saved?.let { cacheDao.delete(saved) }
        }
    }

    suspend fun clearAsync() {
        withContext(Dispatchers.IO) {
            cacheDao.clear()
        }
    }
}
