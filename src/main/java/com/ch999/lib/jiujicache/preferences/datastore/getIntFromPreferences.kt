/*
 * Reads an int entry into the caller's reference, falling back to default when the key is absent.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * 从[Preferences]中获取[Int]
 */
suspend fun Preferences.getIntFromPreferences(
    value: Ref.IntRef,
    key: String,
    default: Int
): Boolean {
    value.element = get(intPreferencesKey(key)) ?: default
    return true
}
