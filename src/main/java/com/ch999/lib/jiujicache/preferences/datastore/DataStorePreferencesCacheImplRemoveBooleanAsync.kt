package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Removing a key that has no stored value changes nothing.
 */
fun MutablePreferences.removeBooleanAsyncEdit(key: String) {
    this.remove(PreferencesKeys.booleanKey(key))
}
