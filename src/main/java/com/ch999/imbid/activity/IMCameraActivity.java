/*
 * Opens a video picker from the camera screen, hands the first picked video back to the calling
 * screen as an activity result, and closes. The camera screen itself comes from the parent class;
 * this subclass only sets its style and replaces video selection.
 */
package com.ch999.imbid.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ch999.bidbase.utils.BidTools;
import com.ch999.im.imui.activity.CameraActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class IMCameraActivity extends CameraActivity {

    @Override
    protected int getStyle() {
        return CAMERA_STYLE_OA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void openSelectVideo() {
        super.openSelectVideo();
        // The parent's video selection still runs first. The picker then reports through the
        // listener below, and only a non-empty result closes this screen.
        BidTools.openSelectVideo(this, null, 0
                , 30, 1, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    Uri uri = Uri.parse(result.get(0).getPath());
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.putExtra("videoPath", uri.toString());
                        intent.putExtra("isUri", true);
                        intent.putExtra("imagePath", "");
                        // Converts the picker's duration from milliseconds to whole seconds by
                        // truncation, so 12500 becomes 12.
                        intent.putExtra("duration", (int)(result.get(0).getDuration()/1000f));
                        // The caller has to match result code 101, and must read videoPath as a
                        // URI string, as isUri signals.
                        setResult(101, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
