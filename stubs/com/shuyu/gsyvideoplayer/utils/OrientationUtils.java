/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape: on demand (resolveByClick) and, while
 * enabled, following the device as it is turned.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mPlayer;
    private final OrientationEventListener mListener;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mPlayer = player;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                // Only portrait (300 to 30 degrees) and landscape (240 to 300) are followed here.
                // The library's utility also turns to reverse landscape when the device is held
                // the other way round, which this stub never requests.
                if ((degrees >= 300 || degrees <= 30) && mScreenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    apply(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (degrees >= 240 && degrees <= 300 && mScreenType != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    apply(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        setEnable(true);
    }

    private void apply(int type) {
        mScreenType = type;
        mActivity.setRequestedOrientation(type);
        if (mPlayer != null && mPlayer.getFullscreenButton() != null) {
            mPlayer.getFullscreenButton().setSelected(type == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Landscape if portrait, portrait if landscape. */
    public void resolveByClick() {
        apply(mScreenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** 0 (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) while landscape. */
    public int getScreenType() {
        return mScreenType;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable && mListener.canDetectOrientation()) mListener.enable(); else mListener.disable();
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void releaseListener() {
        mListener.disable();
    }
}
