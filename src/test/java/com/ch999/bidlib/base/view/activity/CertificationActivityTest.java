/*
 * One Robolectric test walks real-name certification from the personal step into face verification
 * and back. After signing in and granting the camera permission, it taps through to the face step
 * and picks the FaceLivenessExpActivity intent out of those the screen started. It checks the
 * liveness actions the app stored against the user's faceActions on the server. It then builds the
 * liveness screen from that intent and runs the main looper past the face configuration's detect
 * time so the timeout dialog appears. After that dialog is confirmed, it verifies nothing moved
 * forward: the toolbar title is unchanged, there is no upload fragment and faceVerify is still
 * false on the server.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.state;
import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.ch999.bid.StandIn;
import com.ch999.bidbase.BidBaseApplication;
import com.ch999.bidbase.activity.FaceLivenessExpActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.fragment.CertificationUploadFragment;
import com.ch999.commonUI.toolbar.CustomToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Real-name certification: personal -> face step, whose start fetches the liveness actions from the server and
 * opens the liveness screen. With the placeholder licence the face SDK does not initialise, so liveness ends
 * with the timeout notice and the certification stays on the face step, the user's face not verified.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    @Test
    public void refusedFaceSdkEndsLivenessWithoutReachingTheUploadStep() {
        StandIn.signIn();
        // The permission is granted on the application before the activity exists, so permission
        // checks made anywhere in the flow see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        CustomToolBar toolbar = activity.findViewById(R.id.custom_tool);

        activity.findViewById(R.id.ll_certification_personal).performClick();
        // The toolbar title is how the test knows the face step is showing.
        until(() -> "人脸识别".equals(toolbar.getCenterTextView().getText().toString()));
        assertFalse(FaceSDKManager.getInstance().isInitialized()); // the confirm step's set-up was refused

        activity.findViewById(R.id.tv_start_identify).performClick();
        Intent[] started = new Intent[1];
        // Drains the started intents one at a time, because other activities may be queued first,
        // and keeps the first liveness one. The one-element array lets the lambda store it.
        until(() -> {
            for (Intent i; started[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (FaceLivenessExpActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        });
        Intent next = started[0];
        // Read through get and String.valueOf, so the check holds whether the extra was put as a
        // number or a string.
        assertEquals("1", String.valueOf(next.getExtras().get("useType")));
        JSONObject user = state().getJSONObject("users").getJSONObject("1001");
        List<LivenessTypeEnum> asked = new ArrayList<>();
        // The index is the server's action code, so code 2 maps to HeadRight. Codes 0 and 4 both
        // map to Eye, and a code outside 0 to 4 would throw.
        LivenessTypeEnum[] byCode = {LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadRight, LivenessTypeEnum.HeadLeft, LivenessTypeEnum.Eye};
        // The cast relies on fastjson giving small integers back as Integer.
        for (Object code : user.getJSONArray("faceActions")) asked.add(byCode[(Integer) code]);
        // List.equals compares position by position, so both the length and the order of the
        // actions must match.
        assertEquals(asked, BidBaseApplication.livenessList);

        ActivityController<FaceLivenessExpActivity> liveness = Robolectric.buildActivity(FaceLivenessExpActivity.class, next).setup();
        // Advances the paused main looper by the configured detect time plus one millisecond, so a
        // timeout scheduled for exactly that delay has run.
        ShadowLooper.idleMainLooper(FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule() + 1, TimeUnit.MILLISECONDS);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(com.ch999.bidbase.R.id.tip_info);
        assertTrue(tip.getText().toString().contains("验证超时"));
        // Confirming the timeout dialog is what finishes the liveness screen.
        ShadowDialog.getLatestDialog().findViewById(com.ch999.bidbase.R.id.btn_ok).performClick();
        assertTrue(liveness.get().isFinishing());

        until(() -> true);
        assertEquals("人脸识别", toolbar.getCenterTextView().getText().toString());
        // No CertificationUploadFragment was ever added, so the flow did not advance to the upload
        // step.
        assertNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CertificationUploadFragment).findFirst().orElse(null));
        // Reads the server state again instead of reusing the user object fetched earlier.
        assertFalse(state().getJSONObject("users").getJSONObject("1001").getBoolean("faceVerify"));
    }
}
