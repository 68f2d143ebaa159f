/*
 * Drops the entry for an Int key built from the name out of this mutable preferences.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun MutablePreferences.removeIntAsyncEdit(key: String) {
    this.remove(intPreferencesKey(key))
}
