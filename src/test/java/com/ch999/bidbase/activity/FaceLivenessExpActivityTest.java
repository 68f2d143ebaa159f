/*
 * Walks the face-verification path under Robolectric. The user signs in and the camera permission
 * is granted. Then the certification screen is opened, its personal entry is pressed and then its
 * start button, and the activity that start launches is built from the recorded intent. The two
 * clicks must come in this order, because the check on FaceSDKManager between them expects the SDK
 * to be uninitialised before the liveness screen starts. The main looper is then moved past the
 * SDK's configured detection time so the screen's timer has run.
 */
package com.ch999.bidbase.activity;

import static com.ch999.bid.StandIn.click;
import static com.ch999.bid.StandIn.signIn;
import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.ch999.bidbase.R;
import com.ch999.bidlib.base.view.activity.CertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The certification's confirm step sets the face SDK up, which the placeholder licence refuses, so the liveness screen it opens ends with its timeout notice, not a success. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {
    @Test
    public void refusedSdkEndsLivenessWithTheTimeoutNotice() {
        signIn();
        // The permission is granted before the certification activity is built, so the whole flow
        // runs with it already held.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        CertificationActivity certification = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        click(certification.findViewById(com.ch999.bidlib.R.id.ll_certification_personal));
        // the step's own callback logs the refusal
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("人脸识别初始化失败")));
        assertFalse(FaceSDKManager.getInstance().isInitialized());
        click(certification.findViewById(com.ch999.bidlib.R.id.tv_start_identify));
        // A one-element array lets the lambda given to until keep the intent it finds, since a
        // lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        // The launch is polled, not read once, because it need not have happened by the time
        // performClick returns.
        until(() -> (next[0] = shadowOf(certification).getNextStartedActivity()) != null);
        assertEquals(FaceLivenessExpActivity.class.getName(), next[0].getComponent().getClassName());

        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class, next[0]).setup().get();
        // Moves the looper one millisecond past getTimeDetectModule, so the detection window has
        // fully elapsed. With a value of 5000, for example, the looper moves 5001 ms.
        ShadowLooper.idleMainLooper(FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule() + 1, java.util.concurrent.TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.tip_info);
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("验证超时"));
        // Pressing the dialog's OK button is what ends the screen, so isFinishing is checked only
        // after it.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
