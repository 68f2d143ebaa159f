/*
 * Extends the face liveness screen. When detection succeeds, it writes the source images to the
 * cache directory and shows a one-button success dialog; on its click it finishes and posts a
 * BusEvent with the joined image paths and the useType read from the intent. A detection timeout
 * shows a retry message and finishes without posting anything. The back key is blocked until
 * success, which is tracked by isSucc.
 */
package com.ch999.bidbase.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.ch999.bidbase.utils.BidBitmapUtils;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    private int useType;
    /**
     * Set on successful completion; onKeyDown reads it to decide whether back may close the
     * screen.
     */
    private boolean isSucc = false;
    private AlertDialog mDefaultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // useType arrives as an int extra (the confirm step puts it so) or as a string. If it is
            // missing or not a number, it stays 0 and only the stack trace is printed.
            useType = Integer.parseInt(String.valueOf(getIntent().getExtras().get("useType")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                        HashMap<String, ImageInfo> base64ImageCropMap,
                        HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // mIsCompletion comes from the parent activity and must also be true, so an OK status
        // alone does not count as success.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            isSucc = true;
            // Images are saved before the dialog appears, so the path string is ready when the
            // click posts the event.
            String imagePath = saveBitmap(base64ImageSrcMap);
            BidCustomMsgDialog.showMsgDialogClickOne(this, "提示", "检测成功", "知道了", false, (dialog, which) -> {
                this.finish();
                BusEvent event = new BusEvent();
                event.setObject(imagePath);
                // The event carries the path string as its object, useType as text (for example 2
                // becomes "2"), and action 16.
                event.setContent(useType + "");
                event.setAction(16);
                BusProvider.getInstance().post(event);
            });

        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            BidCustomMsgDialog.showMsgDialogClickOne(this, "提示", "验证超时 ，请重新进行人脸识别验证", "知道了", false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FaceLivenessExpActivity.this.finish();
                }
            });
        }
    }

    private String saveBitmap(HashMap<String, ImageInfo> base64ImageSrcMap) {
        // Each saved path is followed by "&&&", so two saved images give "p1.jpg&&&p2.jpg&&&" and
        // no saved image gives an empty string; entries whose decoding or saving fails are
        // skipped.
        Set<Map.Entry<String, ImageInfo>> entrys = base64ImageSrcMap.entrySet();
        StringBuilder imagePathBuilder = new StringBuilder();
        for (Map.Entry<String, ImageInfo> entry : entrys) {
            // File names come from the current time in milliseconds, under the cache directory.
            String imagePath = getCacheDir() + "/" + new Date().getTime() + ".jpg";
            String value = entry.getValue().getBase64();
            Bitmap bitmap = base64ToBitmap(value);
            if (bitmap != null && BidBitmapUtils.saveBitmap(bitmap, imagePath, true)) {
                imagePathBuilder.append(imagePath);
                imagePathBuilder.append("&&&");
            }

        }
        return imagePathBuilder.toString();
    }

    private Bitmap base64ToBitmap(String base64) {
        byte[] decode = Base64Utils.decode(base64, 2);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After success, back finishes directly, without the event post done by the dialog
            // click; before success, returning true consumes the key, so back does nothing.
            if (isSucc) {
                finish();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    public void finish() {
        super.finish();
    }
}
