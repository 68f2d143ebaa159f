/*
 * Creates one preferences DataStore per process, on first use, with double-checked locking.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

private const val DATA_STORE_NAME = "jiuji_cache"

@Volatile
private var dataStoreInstance: DataStore<Preferences>? = null

/**
 * The one preferences store of the process, in files/datastore/jiuji_cache.preferences_pb:
 * DataStore allows a single active instance per file.
 */
fun getDataStore(context: Context): DataStore<Preferences> =
    dataStoreInstance ?: synchronized(DATA_STORE_NAME) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // stores for the same file. The application context keeps no Activity alive.
        dataStoreInstance ?: PreferenceDataStoreFactory.create {
            File(context.applicationContext.filesDir, "datastore/$DATA_STORE_NAME.preferences_pb")
        }.also { dataStoreInstance = it }
    }

/**
 * Another name for getDataStore, returning the same instance.
 */
fun createDataStore(context: Context): DataStore<Preferences> = getDataStore(context)
