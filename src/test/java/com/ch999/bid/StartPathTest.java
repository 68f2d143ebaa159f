package com.ch999.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch999.bid.activity.MainActivity;
import com.ch999.bidlib.base.view.activity.BidMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

/** The program's start: the privacy agreement, accepted, then the main shell with its home tab filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            T t = found.get();
            if (t != null) return t;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return found.get();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void acceptingTheAgreementOpensTheShellWithTheHomeFeed() throws Exception {
        Glide.tearDown(); // the splash waits for its image: no Glide left from an earlier test's application
        assertEquals(BidApplication.class, RuntimeEnvironment.getApplication().getClass());
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        withText(agreement.getWindow().getDecorView(), "同意").performClick();
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(BidMainActivity.class.getName(), next.getComponent().getClassName());
        Activity shell = Robolectric.buildActivity(BidMainActivity.class, next).setup().get();
        assertNotNull(await(() -> withText(shell.getWindow().getDecorView(), "苹果 手机 1")));
    }
}
