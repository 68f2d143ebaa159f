/*
 * Sets an Int key built from the name to value, overwriting any entry this mutable preferences
 * held.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun MutablePreferences.putIntAsyncEdit(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
