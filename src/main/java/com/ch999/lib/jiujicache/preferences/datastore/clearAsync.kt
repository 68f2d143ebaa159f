/*
 * Empties the MutablePreferences it is called on, dropping every stored key.
 */
package com.ch999.lib.jiujicache.preferences.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 清除所有value
 */
suspend fun MutablePreferences.clearAsync() {
    clear()
}
