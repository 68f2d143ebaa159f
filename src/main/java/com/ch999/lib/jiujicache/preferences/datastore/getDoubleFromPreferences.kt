/*
 * Writes the double stored under the given key into the caller's reference.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlin.jvm.internal.Ref

/**
 * 从[Preferences]中获取[Double]
 */
suspend fun Preferences.getDoubleFromPreferences(
    value: Ref.DoubleRef,
    key: String,
    default: Double
): Boolean {
    // An absent key with default 0.5 sets element to 0.5.
    value.element = get(doublePreferencesKey(key)) ?: default
    return true
}
