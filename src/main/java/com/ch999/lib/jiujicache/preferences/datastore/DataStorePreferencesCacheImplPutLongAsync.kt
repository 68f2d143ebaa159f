/*
 * Sets a Long key built from the name to value, overwriting any entry this mutable preferences
 * held.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun MutablePreferences.putLongAsyncEdit(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
