package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Overwrites any Int already stored under this key name.
 */
fun MutablePreferences.putIntAsyncEdit(key: String, value: Int) {
    this[PreferencesKeys.intKey(key)] = value
}
