/*
 * Drives the main activity's tabs under Robolectric. The tab views tab_1 to tab_4 map to fragments
 * tagged bid_main_tab_0 to bid_main_tab_3, so tab_3 shows the message fragment and tab_4 the mine
 * fragment. Each test stores its controller in the shared field, and close() tears that activity
 * down after every test. Tests call signIn() or reset() first, which decides whether the badge,
 * message list and mine menu show signed-in or signed-out content.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bid.easybuy.fragment.EasyBuyMainFragmentBid;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.fragment.NewMessageFragmentBid;
import com.ch999.bidlib.base.view.fragment.PersonFragmentBid;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The main shell: its tabs switch pages, the message badge and the message centre follow the user's unread messages on the stand-in,
 * a category opened is marked read; signed out, the mine tab shows its menu and leaves the login to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class BidMainActivityTest {
    private ActivityController<BidMainActivity> controller;

    /** The shell listens on the app's buses (one per JVM): left alive, it would answer later tests' logouts. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchAndTheMessageBadgeFollowsTheUnreadMessages() {
        signIn();
        controller = Robolectric.buildActivity(BidMainActivity.class).setup();
        BidMainActivity activity = controller.get();
        View badge = activity.findViewById(R.id.tab_3_num);
        // Waits for the reply that shows the message badge, while tab_2's badge must stay GONE for
        // this user.
        until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tab_2_num).getVisibility());

        click(activity.findViewById(R.id.tab_3));
        // Tab views and fragment tags are off by one: clicking tab_3 shows the fragment tagged
        // bid_main_tab_2.
        Fragment messages = activity.getSupportFragmentManager().findFragmentByTag("bid_main_tab_2");
        assertTrue(messages instanceof NewMessageFragmentBid && messages.isVisible());
        RecyclerView list = messages.requireView().findViewById(R.id.rv_msg_unread);
        until(() -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 720x1280, so getChildAt(0) returns a bound
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.getChildAt(0);
        assertEquals("系统消息", ((TextView) first.findViewById(R.id.tv_msg_type)).getText().toString());
        // The first row is the system-message category, with one unread message on the server.
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_unread_num)).getText().toString());

        click(activity.findViewById(R.id.tab_2));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bid_main_tab_1") instanceof EasyBuyMainFragmentBid);
        click(activity.findViewById(R.id.tab_4));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bid_main_tab_3") instanceof PersonFragmentBid);
        // Switching to the mine tab hides the message fragment instead of removing it, so the same
        // instance comes back visible below.
        assertTrue(messages.isHidden());

        // a link such as https://m.shop.example/app/tab?tab=2 posts action 13 with the tab index
        BusEvent toTab = new BusEvent(13);
        // The object is the tab index; 2 is the message tab, which getCurrentTab must then report
        // as TAB_MESSAGE.
        toTab.setObject(2);
        BusProvider.getInstance().post(toTab);
        // Idling the main looper runs any work the event queued on it before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BidMainActivity.TAB_MESSAGE, activity.getCurrentTab());
        assertTrue(messages.isVisible());

        // opening the category marks it read on the server: the badge is gone at the next refresh
        click(first);
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Waits until the OkHttp client has no running call, so the mark-read request has reached
        // the server before the screen refreshes.
        until(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        // Pausing and resuming makes the activity ask for the unread count again; with the
        // category read, the badge must disappear.
        controller.pause().resume();
        until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void theHomeTitleIconsAreFullyDrawnAtTheTopAndAgainAfterScrollingBack() {
        // No sign-in here; the home list is waited on only for its server content.
        reset();
        controller = Robolectric.buildActivity(BidMainActivity.class).setup();
        View home = controller.get().getSupportFragmentManager().findFragmentByTag("bid_main_tab_0").requireView();
        RecyclerView list = home.findViewById(R.id.bid_home_recycler);
        until(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Each title icon must be fully opaque both as a view and as a drawable, with alpha 1f and
        // image alpha 255.
        int[] icons = {R.id.iv_bid_home_title, R.id.iv_bid_home_scan, R.id.iv_bid_home_query};
        for (int id : icons) {
            ImageView icon = home.findViewById(id);
            assertEquals(1f, icon.getAlpha(), 0f);
            assertEquals(255, icon.getImageAlpha());
        }
        // Scrolling 3000 pixels down fades the title icon to view alpha 0.
        list.scrollBy(0, 3000);
        assertEquals(0f, home.findViewById(R.id.iv_bid_home_title).getAlpha(), 0f);
        // A scroll of -100000 overshoots the top, where RecyclerView stops at the first item;
        // every icon must then be fully drawn again in both alphas.
        list.scrollBy(0, -100000);
        for (int id : icons) {
            ImageView icon = home.findViewById(id);
            assertEquals(1f, icon.getAlpha(), 0f);
            assertEquals(255, icon.getImageAlpha());
        }
    }

    @Test
    public void theSignedOutMineTabShowsItsMenuWithoutOpeningTheLogin() {
        // reset() returns the application, whose shadow records started activities; opening the
        // mine tab signed out must start none.
        Application app = reset();
        controller = Robolectric.buildActivity(BidMainActivity.class).setup();
        click(controller.get().findViewById(R.id.tab_4));
        View mine = controller.get().getSupportFragmentManager().findFragmentByTag("bid_main_tab_3").requireView();
        RecyclerView menu = mine.findViewById(R.id.bid_person_recycler_view);
        until(() -> menu.getAdapter().getItemCount() > 0);
        // Signed out, the balance title shows the login/register prompt.
        assertEquals("登录/注册", ((TextView) mine.findViewById(R.id.id_person_balance_title)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
