/*
 * Drives the app's push-click handling under Robolectric and checks which activity intent comes
 * out of it. The helper tap sends a message through XPush, runs the main looper's queued work,
 * then takes the next started activity from the application's shadow. Each test calls
 * StandIn.reset before acting. A message carries its JSON in one of two places: in the extras map
 * under "extra" or in the fourth constructor argument. The tests cover both places.
 */
package com.ch999.bid.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ch999.bid.StandIn;
import com.ch999.bidlib.base.view.activity.AuctionDetailsActivity;
import com.ch999.bidlib.base.view.activity.MessageActivity;
import com.ch999.bidlib.base.view.activity.MoneyOperateRecordActivity;
import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.entity.XPushMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A tapped push notification opens the screen its message names, through the app's push receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push channel hands a notification tap to the receiver the app registered at start-up. */
    private Intent tap(XPushMsg msg) {
        // The click goes through XPush itself, not straight to the receiver, so the whole
        // registered path is exercised.
        XPush.transmitNotificationClick(app, msg);
        // Running the main looper's queued tasks makes sure any launch caused by the click has
        // been recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // launch, and null means nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Puts the JSON in the extras map under the key "extra" and leaves the fourth argument null,
     * the opposite of the type-2 message below.
     */
    private static XPushMsg extra(String json) {
        return new XPushMsg(1, "拍卖", "", null, null, Collections.singletonMap("extra", json));
    }

    @Test
    public void aTappedNotificationOpensItsLink() {
        StandIn.reset();
        // The link's query part "id=1002" is expected to reach the detail screen as the int extra
        // 1002, not as a string.
        Intent detail = tap(extra("{\"type\":1,\"link\":\"bid_detail?id=1002\"}"));
        assertEquals(AuctionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1002, detail.getIntExtra("id", 0));
    }

    @Test
    public void withoutALinkTheMessagesOfItsTypeOpen() {
        StandIn.reset();
        Intent messages = tap(new XPushMsg(2, "拍卖", "", "{\"type\":2}", null, null));
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(2, messages.getIntExtra("type", 0));
        // other types open nothing
        assertNull(tap(extra("{\"type\":3,\"link\":\"bid_detail?id=1002\"}")));
    }

    @Test
    public void theReceiversActionOpensTheRecordPage() {
        StandIn.reset();
        // openAction is called directly, skipping XPush. This payload names its target under "url"
        // rather than "link", and it still opens the record page with type "withdraw".
        BidReceiver.openAction(app, "{\"type\":6,\"url\":\"app_refundlist\"}");
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(MoneyOperateRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("withdraw", record.getStringExtra("type"));
    }
}
