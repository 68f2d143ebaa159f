/*
 * Signs in, has the server drop the token, then opens the settings screen, whose requests come
 * back with code 1000. The test drains every started intent until a login screen appears. It then
 * checks that the cached user is gone and the stored Authorization is empty.
 */
package com.ch999.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.base.view.activity.BidSettingActivity;
import com.ch999.bidlib.base.view.activity.LoginActivity;
import com.gardevex.cache.MDCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.PreferencesProcess;

/** Session expiry: a screen's request answered with code 1000 signs the user out and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void anExpiredSessionSignsOutAndOpensTheLogin() {
        NewUserInfo user = StandIn.signIn();
        StandIn.get(StandIn.HOST + "_stub/expire?userId=" + user.getUserId()); // the server forgets the token
        // The settings screen is built only to trigger its requests; the application is taken from
        // it.
        Application app = (Application) Robolectric.buildActivity(BidSettingActivity.class).setup().get().getApplicationContext();
        Intent[] login = new Intent[1];
        StandIn.until(() -> {
            // Every queued start is taken, not just the first, since others may come before the
            // login screen; implicit ones without a component are skipped.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) login[0] = i;
            }
            return login[0] != null;
        });
        assertNull(new MDCache(app).getObject(BidTools.USER_INFO_KEY));
        assertEquals("", PreferencesProcess.getString("Authorization", ""));
    }
}
