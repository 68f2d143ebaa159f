/*
 * Loads the long stored under key into the caller's reference.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * 从[Preferences]中获取[Long]
 */
suspend fun Preferences.getLongFromPreferences(
    value: Ref.LongRef,
    key: String,
    default: Long
): Boolean {
    // Absent key with default -1L leaves element at -1L.
    value.element = get(longPreferencesKey(key)) ?: default
    return true
}
