package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

/**
 * 将[Double]类型的值存入[MutablePreferences]
 */
suspend fun MutablePreferences.putDoubleAsync(
    key: String,
    value: Double
) {
    set(doublePreferencesKey(key), value)
}
