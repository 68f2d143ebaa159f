/*
 * Checks the news flash screen after StandIn.reset(). The list must hold exactly one item from the
 * server with the expected title. Tapping that item must start the web screen, with the item's
 * link in the data bundle under pathUrl.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bid.StandIn;
import com.ch999.bid.activity.BidWebActivity;
import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news flash lists the server's news; a tapped item opens its link. */
@RunWith(RobolectricTestRunner.class)
public class BidFastMessageActivityTest {

    @Test
    public void theNewsComeFromTheServerAndOpenTheirLinks() {
        StandIn.reset();
        BidFastMessageActivity news = Robolectric.buildActivity(BidFastMessageActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously, so the wait is for exactly one item before any row is
        // touched.
        until(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1080x1920, so a view holder for position 0
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("平台公告：本周六系统维护", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        // The intent is looked for on the application's shadow, where starts made through the
        // application context are recorded.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BidWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.shop.example/doc/1", web.getBundleExtra("data").getString("pathUrl"));
    }
}
