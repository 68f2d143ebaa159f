package com.ch999.lib.jiujicache.preferences.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * DataStore
 */
val Context.dataStore: DataStore<Preferences>
    get() = getDataStore(this)
