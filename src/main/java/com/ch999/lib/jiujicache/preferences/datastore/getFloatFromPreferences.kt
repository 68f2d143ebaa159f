/*
 * Fills the caller's float reference from the preferences entry named by key.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * 从[Preferences]中获取[Float]
 */
suspend fun Preferences.getFloatFromPreferences(
    value: Ref.FloatRef,
    key: String,
    default: Float
): Boolean {
    value.element = get(floatPreferencesKey(key)) ?: default
    // Returns true whether or not the key was present.
    return true
}
