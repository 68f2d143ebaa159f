/*
 * Checks that My Bids lists a batch after the signed-in user makes one offer through the server.
 * The offer is a direct GET made before the screen is built, so the screen's first load includes
 * it. The test waits for one adapter item, lays the list out and reads the title of its first
 * child.
 */
package com.ch999.bidlib.base.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;

/** My bids: the in-progress tab lists the batch the user has offered in. */
@RunWith(RobolectricTestRunner.class)
public class MyBidActivityTest {

    @Test
    public void listsTheBatchOfTheUsersOffer() {
        signIn();
        get(PAI + "Auction/offer/v3?productId=1002&offer=5000&batchId=1");
        MyBidActivity activity = Robolectric.buildActivity(MyBidActivity.class).setup().get();
        // Searching inside the pager limits the lookup to the pager's list.
        RecyclerView list = activity.findViewById(R.id.bid_view_pager).findViewById(R.id.bid_recycler_view);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A 0 spec is UNSPECIFIED with size 0. The layout call then gives the list its full size,
        // so getChildAt(0) has a row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.bid_title);
        assertEquals("手机专场", title.getText().toString());
    }
}
