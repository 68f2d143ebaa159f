package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.AccountTestEnv.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.R;
import com.ch999.lib.test.openall.TestOpenAllActivity;
import com.gardevex.cache.MDCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import config.PreferencesProcess;

/** Settings (the server's rows, log out), personal info, about and its open-all check. */
@RunWith(RobolectricTestRunner.class)
public class BidSettingActivityTest {

    @Before
    public void setUp() {
        start();
        signIn();
    }

    @Test
    public void settingsShowTheAccountAndTheServerRows() {
        BidSettingActivity activity = Robolectric.buildActivity(BidSettingActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        until(() -> texts(root).contains("关于我们"));
        List<String> shown = texts(root);
        assertTrue(shown.contains(PHONE));
        assertTrue(shown.contains("138****0001"));
        assertTrue(shown.contains("未设置")); // pay password, from the server
        assertTrue(shown.contains("4000000000")); // the hotline row shows its number without "tel:"
    }

    @Test
    public void logOutClearsTheSession() {
        BidSettingActivity activity = Robolectric.buildActivity(BidSettingActivity.class).setup().get();
        click(activity, R.id.tv_out_login);
        withText(dialogRoot(), "退出").performClick();
        until(activity::isFinishing);
        assertNull(new MDCache(activity).getObject(BidTools.USER_INFO_KEY));
        assertEquals("", PreferencesProcess.getString("Authorization", ""));
    }

    @Test
    public void personalInfoFromTheServer() {
        BidUserInfoActivity activity = Robolectric.buildActivity(BidUserInfoActivity.class).setup().get();
        until(() -> texts(activity.findViewById(android.R.id.content)).contains("张三"));
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("已认证"));
    }

    @Test
    public void aboutShowsTheVersionAndLongPressOpensTheOpenAllCheck() {
        BidAboutUsActivity activity = Robolectric.buildActivity(BidAboutUsActivity.class).setup().get();
        assertTrue(texts(activity.findViewById(android.R.id.content)).stream().anyMatch(t -> t.endsWith("V1.7.7")));
        activity.findViewById(R.id.view_debug).performLongClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestOpenAllActivity.class.getName(), next.getComponent().getClassName());
    }
}
