/*
 * Copies a stored boolean, found by string key, into the caller's reference instead of returning
 * it.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * 从[Preferences]中获取[Boolean]
 */
suspend fun Preferences.getBooleanFromPreferences(
    value: Ref.BooleanRef,
    key: String,
    default: Boolean
): Boolean {
    value.element = get(booleanPreferencesKey(key)) ?: default
    // True even when the default was used.
    return true
}
