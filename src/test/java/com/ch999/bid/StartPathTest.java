package com.ch999.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bid.activity.MainActivity;
import com.ch999.bid.page.account.view.widget.SplashAdView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.activity.BidMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the privacy agreement, accepted, then the splash ad and the main shell with its home tab filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void acceptingTheAgreementOpensTheShellWithTheHomeFeed() throws Exception {
        StandIn.quiet(); // no late 1000 of an earlier test, nor one replayed to the subscriber the accepted agreement adds
        StandIn.get(StandIn.HOST + "_stub/reset");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        View agreement = StandIn.dialog();
        assertNotNull(agreement);
        StandIn.withText(agreement, "同意").performClick();
        // the splash ad's count-down runs on real time; then the launcher routes to the shell
        Intent[] next = new Intent[1];
        StandIn.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BidMainActivity.class.getName(), next[0].getComponent().getClassName());
        Activity shell = Robolectric.buildActivity(BidMainActivity.class, next[0]).setup().get();
        RecyclerView feed = shell.findViewById(R.id.bid_home_recycler);
        StandIn.until(() -> { // the user scrolls down to the one-price list
            feed.scrollBy(0, 100);
            return StandIn.texts(feed).stream().anyMatch(t -> t.contains("苹果 手机 1"));
        });
    }

    @Test
    public void anAdImageThatCannotBeShownEndsTheSplash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdView splash = new SplashAdView(activity);
        activity.setContentView(splash);
        boolean[] ended = new boolean[1];
        splash.setOnAdEndListener(click -> {
            ended[0] = true;
            return null;
        });
        // a well-formed address the server has no picture at (404)
        splash.showSplashAdView(StandIn.HOST + "ad/none.png", null, 3, true);
        StandIn.until(() -> ended[0]);
    }
}
