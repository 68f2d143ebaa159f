package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * 将[Boolean]类型的值存入[MutablePreferences]
 */
suspend fun MutablePreferences.putBooleanAsync(
    key: String,
    value: Boolean
) {
    set(booleanPreferencesKey(key), value)
}
