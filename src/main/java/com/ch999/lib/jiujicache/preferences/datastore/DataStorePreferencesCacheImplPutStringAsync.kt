/*
 * Sets a String key built from the name to value, overwriting whatever entry this mutable
 * preferences already held there.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.putStringAsyncEdit(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
