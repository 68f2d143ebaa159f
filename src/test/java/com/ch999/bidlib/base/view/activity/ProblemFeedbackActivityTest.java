/*
 * Covers sending problem feedback and opening the recycling receipt, with sign-in run before each
 * test. The feedback test picks the second kind. It writes a PNG to the cache and hands its file
 * Uri to the image wall as a picker would, waits for processing, types the text and submits. It
 * then checks the saved entry in the server state and that the main screen was started. The
 * receipt test resolves the route from a bare activity, launches the intent that was started,
 * checks the toolbar title, and closes the screen with the left button.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ch999.bid.StandIn;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.dorvarex.imagewalllib.view.ImageWall;
import com.gardevex.mylib.Routers.MDRouters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Problem feedback with a kind, a text and a photo (uploaded as the picker hands it to the image wall); the recycling receipt. */
@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {

    @Before
    public void signIn() {
        // The StandIn prefix is needed here; an unqualified signIn() would call this method itself
        // and recurse without end.
        StandIn.signIn();
    }

    @Test
    public void feedbackWithAPhotoIsSavedAndLeadsToTheMainScreen() throws Exception {
        ProblemFeedbackActivity activity = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        RecyclerView kinds = activity.findViewById(R.id.feedback_type_recycler_view);
        // Rows can be clicked only after all three kinds load; the test expects the second row to
        // be stored as type 2.
        until(() -> kinds.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no view holders until it is measured and laid out, so the lookup
        // below would return null without these calls.
        kinds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        kinds.layout(0, 0, 1080, 1920);
        kinds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.question_name).performClick();

        File photo = new File(activity.getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 PNG is written so the wall has actual image bytes to process and
            // upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageWall wall = activity.findViewById(R.id.feedback_image_wall);
        wall.addUriList(Collections.singletonList(Uri.fromFile(photo)), true);
        // The urls assertion depends on this processing having finished before the submit.
        until(wall::processSuccess);

        ((EditText) activity.findViewById(R.id.problem_feedback_content)).setText("出价按钮偶尔没有反应");
        // The commit button enables only once the form is complete, so the test waits instead of
        // clicking a disabled button.
        until(() -> activity.findViewById(R.id.problem_feedback_commit).isEnabled());
        activity.findViewById(R.id.problem_feedback_commit).performClick();
        until(activity::isFinishing);
        JSONObject saved = StandIn.state().getJSONArray("feedback").getJSONObject(0);
        assertEquals("出价按钮偶尔没有反应", saved.getString("content"));
        assertEquals(2, saved.getIntValue("type"));
        assertEquals(StandIn.PHONE, saved.getString("phone")); // the number, not the masked one the field shows
        assertTrue(saved.getString("urls"), saved.getString("urls").contains("/files/"));
        // After submitting, the next activity started must be the main screen.
        assertEquals(BidMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRecyclingReceiptOpensByItsRouteAndCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is resolved by the router; the intent it starts is captured from the plain
        // activity and not run automatically.
        new MDRouters.Builder().build("bid_recycleReceipt").create(from).go();
        Intent open = shadowOf(from).getNextStartedActivity();
        RecycleReceiptActivity receipt = Robolectric.buildActivity(RecycleReceiptActivity.class, open).setup().get();
        CustomToolBar bar = receipt.findViewById(R.id.custom_tool);
        assertEquals("回收小票", ((TextView) bar.getCenterTextView()).getText().toString());
        // Clicking the left toolbar button finishes the receipt screen at once, so no wait is
        // needed.
        bar.getLeftImageButton().performClick();
        assertTrue(receipt.isFinishing());
    }
}
