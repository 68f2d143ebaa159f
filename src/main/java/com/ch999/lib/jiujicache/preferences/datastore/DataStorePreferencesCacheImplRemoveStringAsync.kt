/*
 * Drops the entry for a String key built from the name out of this mutable preferences.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.removeStringAsyncEdit(key: String) {
    this.remove(stringPreferencesKey(key))
}
