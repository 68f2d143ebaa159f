/*
 * Drops the entry for a Float key built from the name out of this mutable preferences.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

fun MutablePreferences.removeFloatAsyncEdit(key: String) {
    this.remove(floatPreferencesKey(key))
}
