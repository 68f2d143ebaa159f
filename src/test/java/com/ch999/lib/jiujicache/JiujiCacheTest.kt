/*
 * Starts JiujiCache the way the app does, by setting up its two init content providers, then
 * round-trips values through the static JiujiCache API. The preferences half stores a string and
 * an int, reads them back and removes the int. The object half stores data class instances under
 * keys and removes one of them.
 */
package com.ch999.lib.jiujicache

import com.ch999.lib.jiujicache.provider.JiujiObjectCacheInitProvider
import com.ch999.lib.jiujicache.provider.JiujiPreferencesCacheInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cache set up by the manifest's init providers: DataStore preferences and the Room object cache. */
@RunWith(RobolectricTestRunner::class)
class JiujiCacheTest {

    data class User(val id: Int = 0, val name: String = "")

    @Test
    fun preferencesAndObjectsRoundTrip() {
        /**
         * Both providers are set up before the first JiujiCache call, so each store is ready when
         * it is first used.
         */
        Robolectric.setupContentProvider(JiujiPreferencesCacheInitProvider::class.java)
        Robolectric.setupContentProvider(JiujiObjectCacheInitProvider::class.java)
        /**
         * Rethrowing from exceptionHandler makes any storage failure fail the test instead of
         * being handled quietly.
         */
        JiujiCache.exceptionHandler = { throw it }
        JiujiCache.putString("token", "abc")
        JiujiCache.putInt("count", 3)
        assertEquals("abc", JiujiCache.getString("token"))
        assertEquals(3, JiujiCache.getInt("count"))
        JiujiCache.removeInt("count")
        /**
         * After removal the given default comes back; -1 differs both from the stored 3 and from
         * an int's zero, so it shows the key is gone.
         */
        assertEquals(-1, JiujiCache.getInt("count", -1))

        // Two keys live side by side, and a second put under one key replaces its value.
        JiujiCache.putObject("a", User(1, "one"))
        JiujiCache.putObject("b", User(2, "two"))
        JiujiCache.putObject("a", User(3, "three"))
        /**
         * getObject needs the class to rebuild the value; data class equality then compares id and
         * name.
         */
        assertEquals(User(3, "three"), JiujiCache.getObject("a", User::class.java))
        assertEquals(User(2, "two"), JiujiCache.getObject("b", User::class.java))
        JiujiCache.removeObject("b")
        assertNull(JiujiCache.getObject("b", User::class.java))
    }
}
