/*
 * Sets up a single-table SQLite cache of statistics records through Room, at schema version 1.
 * createOpenHelper creates the table and records the open database for invalidation tracking. The
 * DAO runs every statement, reads included, inside a transaction on the writable database and off
 * the main thread. Records are added one at a time, read in batches with a limit, counted, and
 * deleted by id.
 */
package com.ch999.lib.statistics.reposiory

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.ch999.lib.statistics.model.data.StatisticsCacheData

/** What Room's processor makes for [StatisticsCacheDatabase] (found by Room.databaseBuilder by its name). */
internal class StatisticsCacheDatabase_Impl : StatisticsCacheDatabase() {

    /**
     * Created once per database instance, on first use.
     */
    private val cacheDao by lazy { StatisticsCacheDao_Impl(this) }

    override fun getCacheDao(): StatisticsCacheDao = cacheDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1, with both identity hashes passed as "jiuji_statistics_1"; RoomOpenHelper
        // checks them when an existing file is opened.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // id is AUTOINCREMENT, so ids are never reused after deletion; value and other
                // must not be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticsCacheData` (`value` TEXT NOT NULL, `other` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `StatisticsCacheData`")
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Keeps the open handle and starts invalidation tracking; both need the database
                // to be open first.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, "jiuji_statistics_1", "jiuji_statistics_1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "StatisticsCacheData")

    /**
     * Deletes every row inside one transaction but keeps the table.
     */
    override fun clearAllTables() = runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `StatisticsCacheData`") }
}

internal class StatisticsCacheDao_Impl(private val db: RoomDatabase) : StatisticsCacheDao {

    private fun <R> write(block: SupportSQLiteDatabase.() -> R): R {
        // Calling any DAO method on the main thread throws, including count and list.
        db.assertNotMainThread()
        return db.runInTransaction<R> { db.openHelper.writableDatabase.block() }
    }

    override fun insert(cache: StatisticsCacheData) = write {
        // nullif turns id 0 into NULL, so SQLite assigns the next id. A non-zero id is inserted as
        // given, and an existing id aborts with an exception.
        execSQL("INSERT OR ABORT INTO `StatisticsCacheData` (`value`,`other`,`id`) VALUES (?,?,nullif(?, 0))",
            arrayOf(cache.value, cache.other, cache.id))
    }

    override fun deleteByList(userList: Array<StatisticsCacheData>) = write {
        // One DELETE per record, all in one transaction; only the id is used, and ids not in the
        // table change nothing.
        userList.forEach { execSQL("DELETE FROM `StatisticsCacheData` WHERE `id` = ?", arrayOf(it.id)) }
    }

    override fun list(limit: Int): Array<StatisticsCacheData> = write {
        // Offset 0 with a row cap, and no ORDER BY, so the order is whatever SQLite returns.
        query(SimpleSQLiteQuery("SELECT * FROM StatisticsCacheData limit 0, ?", arrayOf(limit))).use { c ->
            Array(c.count) {
                // The array is sized from the cursor count, and each element moves the cursor
                // forward exactly once.
                c.moveToNext()
                StatisticsCacheData(c.getString(c.getColumnIndexOrThrow("value")), c.getString(c.getColumnIndexOrThrow("other")))
                    .apply { id = c.getLong(c.getColumnIndexOrThrow("id")) }
            }
        }
    }

    override fun count(): Int = write {
        // COUNT(*) always returns one row; the 0 fallback covers only an empty cursor.
        query("SELECT COUNT(*) FROM StatisticsCacheData").use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
    }
}
