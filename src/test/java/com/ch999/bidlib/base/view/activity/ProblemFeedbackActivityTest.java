package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.MiscStandIn.idleUntil;
import static com.ch999.bidlib.base.view.activity.MiscStandIn.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.dorvarex.imagewalllib.view.ImageWall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Feedback with a kind, a text and a photo (as the picker hands it to the image wall) is uploaded and saved by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {

    @Test
    public void feedbackWithPhotoIsSaved() throws Exception {
        MiscStandIn.login();
        ProblemFeedbackActivity activity = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        RecyclerView kinds = activity.findViewById(R.id.feedback_type_recycler_view);
        idleUntil(() -> kinds.getAdapter().getItemCount() == 3);
        kinds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        kinds.layout(0, 0, 1080, 1920);
        kinds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.question_name).performClick();

        File photo = new File(activity.getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageWall wall = activity.findViewById(R.id.feedback_image_wall);
        wall.addUriList(Collections.singletonList(Uri.fromFile(photo)), true);
        idleUntil(wall::processSuccess);

        ((EditText) activity.findViewById(R.id.problem_feedback_content)).setText("出价按钮偶尔没有反应");
        idleUntil(() -> activity.findViewById(R.id.problem_feedback_commit).isEnabled());
        activity.findViewById(R.id.problem_feedback_commit).performClick();
        idleUntil(() -> {
            try { return state().getJSONObject("data").getJSONArray("feedback").length() == 1; } catch (Exception e) { return false; }
        });
        JSONObject saved = state().getJSONObject("data").getJSONArray("feedback").getJSONObject(0);
        assertEquals("出价按钮偶尔没有反应", saved.getString("content"));
        assertEquals(2, saved.getInt("type"));
        assertEquals("13800000001", saved.getString("phone"));
        assertTrue(saved.getString("urls"), saved.getString("urls").contains("/files/"));
    }
}
