/*
 * Room database over the cache table, exposing CacheDao through one process-wide instance that is
 * named by CacheData.DATABASE_NAME.
 */
package com.ch999.lib.jiujicache.`object`.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CacheData::class], version = 1)
abstract class CacheDatabase : RoomDatabase() {

    abstract val cacheDao: CacheDao

    companion object {

        @Volatile
        private var instance: CacheDatabase? = null

        fun getDatabase(context: Context): CacheDatabase {
            // Double-checked locking: once the database is built, the volatile field lets this
            // check skip the lock. The inner check stops two threads from both building it.
            if (instance == null) {
                synchronized(CacheDatabase::class.java) {
                    if (instance == null) {
                        // The application context keeps the instance from holding the caller's
                        // context.
                        instance = Room.databaseBuilder(
                            context.applicationContext, CacheDatabase::class.java, CacheData.DATABASE_NAME
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }
}
