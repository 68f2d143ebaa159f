/*
 * Backs CacheDatabase with one SQLite table, cache, which holds key, value, type and an
 * auto-numbered id. The database opens through the configured SupportSQLiteOpenHelper factory. The
 * open callback creates the table at schema version 1 and hands the opened database to the
 * invalidation tracker. CacheDao_Impl runs each DAO call as a suspending transaction on that
 * helper's writable database.
 */
package com.ch999.lib.jiujicache.`object`.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Callable

/** What Room's processor makes for [CacheDatabase] (found by Room.databaseBuilder by its name). */
class CacheDatabase_Impl : CacheDatabase() {

    /**
     * One DAO per database, created on first access.
     */
    override val cacheDao: CacheDao by lazy { CacheDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // key is neither unique nor indexed, so several rows can share a key, and get
                // returns all of them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT, `value` TEXT, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `cache`")
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Records the opened database and starts invalidation tracking before any query
                // runs.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, "jiuji_cache_1", "jiuji_cache_1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "cache")

    /**
     * Deletes every row but keeps the table and its schema.
     */
    override fun clearAllTables() = runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `cache`") }
}

class CacheDao_Impl(private val db: RoomDatabase) : CacheDao {

    private suspend fun <R> execute(block: SupportSQLiteDatabase.() -> R): R =
        CoroutinesRoom.execute(db, true, Callable { db.openHelper.writableDatabase.block() })

    override suspend fun get(key: String): Array<CacheData> = execute {
        query(SimpleSQLiteQuery("select * from 'cache' where `key`=?", arrayOf(key))).use { c: Cursor ->
            Array(c.count) {
                // Each array slot advances the cursor once. A count of 2 reads rows one and two
                // into slots 0 and 1.
                c.moveToNext()
                CacheData(c.getString(c.getColumnIndexOrThrow("key")), c.getString(c.getColumnIndexOrThrow("value")),
                    c.getInt(c.getColumnIndexOrThrow("type"))).apply { id = c.getLong(c.getColumnIndexOrThrow("id")) }
            }
        }
    }

    override suspend fun insert(cache: CacheData) = execute {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new id. An id of 7 replaces row 7
        // instead.
        execSQL("INSERT OR REPLACE INTO `cache` (`key`,`value`,`type`,`id`) VALUES (?,?,?,nullif(?, 0))",
            arrayOf(cache.key, cache.value, cache.type, cache.id))
    }

    override suspend fun delete(cache: CacheData) = execute {
        // Matches on id only, so an unsaved object with id 0 deletes nothing.
        execSQL("DELETE FROM `cache` WHERE `id` = ?", arrayOf(cache.id))
    }

    override suspend fun update(cache: CacheData) = execute {
        // The id is set to itself, so only key, value and type change; an id with no row updates
        // nothing.
        execSQL("UPDATE OR ABORT `cache` SET `key` = ?,`value` = ?,`type` = ?,`id` = ? WHERE `id` = ?",
            arrayOf(cache.key, cache.value, cache.type, cache.id, cache.id))
    }

    override suspend fun clear() = execute { execSQL("delete from 'cache'") }
}
