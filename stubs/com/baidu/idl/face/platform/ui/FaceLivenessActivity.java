// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform.ui.FaceLivenessActivity): the camera liveness screen. No face
// detector runs here, so a session ends as the SDK ends one that sees no face: after the configured
// detection time it reports DetectRemindCodeTimeout to onLivenessCompletion.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    /** True once every liveness action has been completed. */
    protected boolean mIsCompletion = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout,
            "timeout", new HashMap<String, ImageInfo>(), new HashMap<String, ImageInfo>(), 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        // Shows a text line in place of the SDK's camera preview.
        tips.setText(FaceSDKManager.getInstance().isInitialized() ? "" : "face SDK not initialised");
        setContentView(tips);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(timeout, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(timeout);
        super.onPause();
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
    }
}
