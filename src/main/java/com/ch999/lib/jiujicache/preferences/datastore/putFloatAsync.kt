package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 * 将[Float]类型的值存入[MutablePreferences]
 */
suspend fun MutablePreferences.putFloatAsync(
    key: String,
    value: Float
) {
    set(floatPreferencesKey(key), value)
}
