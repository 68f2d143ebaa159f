/*
 * Drops the entry for a Long key built from the name out of this mutable preferences.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun MutablePreferences.removeLongAsyncEdit(key: String) {
    this.remove(longPreferencesKey(key))
}
