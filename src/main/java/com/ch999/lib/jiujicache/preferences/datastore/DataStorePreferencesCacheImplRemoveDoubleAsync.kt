/*
 * Drops the entry for a Double key built from the name out of this mutable preferences.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

fun MutablePreferences.removeDoubleAsyncEdit(key: String) {
    this.remove(doublePreferencesKey(key))
}
