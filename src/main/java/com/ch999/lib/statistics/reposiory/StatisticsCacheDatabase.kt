/*
 * Holds the Room database named jiuji_statistics, built once per process using double-checked
 * locking on a volatile instance.
 */
package com.ch999.lib.statistics.reposiory

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ch999.lib.statistics.model.data.StatisticsCacheData

/**
 * Schema version 1 with no exported schema, so Room requires a version bump and a migration if the
 * entity changes.
 */
@Database(entities = [StatisticsCacheData::class], version = 1, exportSchema = false)
internal abstract class StatisticsCacheDatabase : RoomDatabase() {
    abstract fun getCacheDao(): StatisticsCacheDao

    companion object {
        @Volatile private var INSTANCE: StatisticsCacheDatabase? = null
        fun getDatabase(context: Context): StatisticsCacheDatabase {
            if (INSTANCE == null) {
                synchronized(StatisticsCacheDatabase::class.java) {
                    if (INSTANCE == null) {
                        // The application context is used so the singleton does not keep an
                        // Activity or another short-lived context alive.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                            StatisticsCacheDatabase::class.java, "jiuji_statistics")
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
