/*
 * Reads and writes one persisted test-user flag in JiujiCache under a single fixed key.
 */
package com.ch999.bidbase.utils

import com.ch999.lib.jiujicache.JiujiCache

object BidUserUtils {
    private const val KEY_IS_TEST_USER = "is_test_user"

    fun isTestUser(): Boolean {
        return JiujiCache.getBoolean(KEY_IS_TEST_USER)
    }

    fun setTestUser(value: Boolean) {
        JiujiCache.putBoolean(KEY_IS_TEST_USER, value)
    }
}
