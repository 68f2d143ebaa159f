/*
 * Tests the search screen, whose typed text is searched after a delay and whose words land in the
 * server's history for user 1001. The first test types a query, waits for suggestions, clears the
 * text, and cycles pause and resume before expecting the history tags. It then clears the history
 * through the confirm dialog. The second test opens the screen with type 1, where the search
 * button returns the typed word to the caller as the result.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.dialog;
import static com.ch999.bid.StandIn.signIn;
import static com.ch999.bid.StandIn.until;
import static com.ch999.bid.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.ch999.bid.StandIn;
import com.ch999.bidlib.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Typing asks the server for suggestions; the word lands in the history, which is shown on return and cleared by the clear button. */
@RunWith(RobolectricTestRunner.class)
public class BidListSearchActivityTest {
    /** The seeded user's search history at the server. */
    private static JSONArray history() {
        // Reads the array under user 1001 in the history object; it is null until the server has
        // stored a word for that user.
        return StandIn.state().getJSONObject("history").getJSONArray("1001");
    }

    @Test
    public void typedWordGivesSuggestionsAndIsKeptInHistoryUntilCleared() {
        signIn();
        ActivityController<BidListSearchActivity> c = Robolectric.buildActivity(BidListSearchActivity.class).setup();
        BidListSearchActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rv_search_list);

        ((EditText) a.findViewById(R.id.input_search_text)).setText("华为 平板");
        // The search runs after typing settles, so the wait is on the adapter filling before its
        // count is checked.
        until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount()); // the stand-in holds four 华为 平板 models
        // The typed word is the first history entry at the server.
        assertEquals("华为 平板", history().getString(0));

        ((EditText) a.findViewById(R.id.input_search_text)).setText("");
        // The pause-resume cycle runs the screen's resume path again, after which the history tags
        // must show the word.
        c.pause().resume();
        TagFlowLayout history = a.findViewById(R.id.bid_search_history);
        until(() -> withText(history, "华为 平板") != null);

        a.findViewById(R.id.btn_clear).performClick();
        withText(dialog(), "确定").performClick();
        // Once the clear is confirmed, the empty view shows and the server's history array is
        // empty too.
        until(() -> a.findViewById(R.id.tv_bid_search_empty).getVisibility() == View.VISIBLE);
        assertTrue(history().isEmpty());
    }

    @Test
    public void pickingForACallerReturnsTheTypedWordInsteadOfOpeningIt() {
        signIn();
        // type 1 makes the search button visible and changes what pressing it does.
        Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BidListSearchActivity.class).putExtra("type", 1);
        BidListSearchActivity a = Robolectric.buildActivity(BidListSearchActivity.class, pick).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_btn_search).getVisibility());
        ((EditText) a.findViewById(R.id.input_search_text)).setText("小米");
        a.findViewById(R.id.btn_btn_search).performClick();
        // Pressing search finishes the screen at once, with RESULT_OK and the typed word under
        // key.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("小米", shadowOf(a).getResultIntent().getStringExtra("key"));
        until(() -> history() != null); // the typed word still goes through the debounced search
    }
}
