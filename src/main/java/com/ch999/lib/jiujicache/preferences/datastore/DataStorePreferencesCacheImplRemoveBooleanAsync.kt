/*
 * Drops the entry for a Boolean key built from the name out of this mutable preferences.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.removeBooleanAsyncEdit(key: String) {
    this.remove(booleanPreferencesKey(key))
}
