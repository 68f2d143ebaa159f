package com.ch999.bidbase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.ch999.bidbase.R;
import com.ch999.bidbase.config.AppKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** The confirm step's SDK set-up is refused with the placeholder licence, so the liveness screen ends with its timeout notice, not a success. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {
    @Test
    public void refusedSdkEndsLivenessWithTheTimeoutNotice() {
        String[] init = new String[1];
        FaceSDKManager.getInstance().initialize(ApplicationProvider.getApplicationContext(), AppKey.licenseID, AppKey.licenseFileName,
                new IInitCallback() {
                    @Override public void initSuccess() { init[0] = "success"; }

                    @Override public void initFailure(int errCode, String msg) { init[0] = "failure"; }
                });
        assertEquals("failure", init[0]);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FaceLivenessExpActivity.class).putExtra("useType", 1);
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule() + 1, java.util.concurrent.TimeUnit.MILLISECONDS);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.tip_info);
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("验证超时"));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
