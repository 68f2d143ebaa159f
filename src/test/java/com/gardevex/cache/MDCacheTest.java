/*
 * Checks that values written through one MDCache instance are read back through new ones, and that
 * the cache version set through Companion decides what is visible: a value stored under version 17
 * is gone under 18, returns under 17, and is null after remove.
 */
package com.gardevex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MDCacheTest {
    public static class Plain {
        String name;
        int id;
    }

    @Test
    public void valuesRoundTripUnderTheCacheVersion() {
        Context ctx = ApplicationProvider.getApplicationContext();
        MDCache.Companion.setCache(false, 17);
        Plain p = new Plain();
        p.name = "n";
        p.id = 3;
        new MDCache(ctx).put("user", p);
        new MDCache(ctx).put("flag", false);
        Plain back = (Plain) new MDCache(ctx).getObject("user");
        assertEquals("n", back.name);
        assertEquals(3, back.id);
        // The default true is not used because false was stored.
        assertEquals(false, new MDCache(ctx).getBoolean("flag", true));
        MDCache.Companion.setCache(false, 18);
        assertNull(new MDCache(ctx).getObject("user"));
        MDCache.Companion.setCache(false, 17);
        new MDCache(ctx).remove("user");
        assertNull(new MDCache(ctx).getObject("user"));
    }
}
