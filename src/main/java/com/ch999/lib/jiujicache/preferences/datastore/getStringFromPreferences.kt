/*
 * Stores the string found under key, or default, into the caller's object reference.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * 从[Preferences]中获取[String]
 */
suspend fun Preferences.getStringFromPreferences(
    value: Ref.ObjectRef<String>,
    key: String,
    default: String
): Boolean {
    value.element = get(stringPreferencesKey(key)) ?: default
    // Constant true, so it cannot signal whether the key existed.
    return true
}
