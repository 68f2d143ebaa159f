/*
 * Robolectric checks for the account settings screen, the personal-info screen and the about
 * screen, each built through setup() after setUp signs in. The shown helper lays a root view out
 * at a fixed phone size before it collects the texts, so rows filled from the server and any
 * RecyclerView children exist when the assertions read them. The log-out test checks both places
 * that hold the session: the MDCache user entry and the Authorization preference. The about test
 * reads the intent that a long press queues instead of launching it.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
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

    /** The texts under root, laid out first as the next frame would. */
    private static List<String> shown(View root) {
        // Width is exact but height is only capped at 1920, so the content takes its natural
        // height. A RecyclerView creates no child rows until it is measured and laid out, so
        // without this pass its texts would be missing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Lays the root out at the size the measure pass chose, so positions match what the next
        // frame would draw.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return texts(root);
    }

    @Before
    public void setUp() {
        // Every test here needs a session, because each screen loads the account's data from the
        // server.
        signIn();
    }

    @Test
    public void settingsShowTheAccountAndTheServerRows() {
        BidSettingActivity activity = Robolectric.buildActivity(BidSettingActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // Waits for this row because the screen fills in only after the server answers; reading
        // earlier could see a partial screen.
        until(() -> shown(root).contains("关于我们"));
        List<String> rows = shown(root);
        assertTrue(rows.contains(PHONE));
        // The number appears both whole and masked, with four middle digits replaced by stars.
        assertTrue(rows.contains("138****0001"));
        assertTrue(rows.contains("未设置")); // pay password, from the server
        assertTrue(rows.contains("4000000000")); // the hotline row shows its number without "tel:"
    }

    @Test
    public void logOutClearsTheSession() {
        BidSettingActivity activity = Robolectric.buildActivity(BidSettingActivity.class).setup().get();
        // The tap opens a confirmation dialog and does not log out at once.
        click(activity.findViewById(R.id.tv_out_login));
        withText(dialog(), "退出").performClick();
        // Logging out finishes the screen, and the session checks below only make sense after
        // that.
        until(activity::isFinishing);
        // The session lives in two places, the cached user object and the stored Authorization
        // token, so both are checked.
        assertNull(new MDCache(activity).getObject(BidTools.USER_INFO_KEY));
        assertEquals("", PreferencesProcess.getString("Authorization", ""));
    }

    @Test
    public void personalInfoFromTheServer() {
        BidUserInfoActivity activity = Robolectric.buildActivity(BidUserInfoActivity.class).setup().get();
        // The personal info arrives asynchronously, so the test waits for the name before it
        // checks the certification label.
        until(() -> shown(activity.findViewById(android.R.id.content)).contains("张三"));
        assertTrue(shown(activity.findViewById(android.R.id.content)).contains("已认证"));
    }

    @Test
    public void aboutShowsTheVersionAndLongPressOpensTheOpenAllCheck() {
        BidAboutUsActivity activity = Robolectric.buildActivity(BidAboutUsActivity.class).setup().get();
        assertTrue(shown(activity.findViewById(android.R.id.content)).stream().anyMatch(t -> t.endsWith("V1.7.7")));
        // The long press queues an intent. Robolectric records it without launching, and
        // getNextStartedActivity reads it back.
        activity.findViewById(R.id.view_debug).performLongClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestOpenAllActivity.class.getName(), next.getComponent().getClassName());
    }
}
