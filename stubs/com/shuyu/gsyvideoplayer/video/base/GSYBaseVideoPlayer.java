/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Full screen: the player leaves its place for the whole window (turned to landscape when the
 * video is wider than tall, or always with lock-land) and goes back on the second press or back.
 * With rotate-view-auto, the window follows the device's turning while in full screen.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean mRotateViewAuto = true, mLockLand, mAutoFullWithSize;
    protected OrientationUtils mOrientationUtils;
    private ViewGroup mOldParent;
    private int mOldIndex, mOldOrientation;
    private ViewGroup.LayoutParams mOldParams;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) quitFullscreen(); else startWindowFullscreen();
        } else {
            super.onClick(v);
        }
    }

    /** The player showing the video now: this one, in its place or in full screen. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * GSYVideoPlayer builds a second player of the same class for full screen and returns it,
     * leaving this one in place. This stub instead moves this very view into the activity's
     * content view and returns nothing, so getCurrentPlayer stays this.
     */
    public void startWindowFullscreen() {
        Context c = getActivityContext();
        if (!(c instanceof Activity) || mIfCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) return;
        Activity activity = (Activity) c;
        mOldParent = (ViewGroup) getParent();
        mOldIndex = mOldParent.indexOfChild(this);
        mOldParams = getLayoutParams();
        mOldOrientation = activity.getRequestedOrientation();
        mOldParent.removeView(this);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new ViewGroup.LayoutParams(-1, -1));
        mIfCurrentIsFullscreen = true;
        boolean wide = !mAutoFullWithSize || getGSYVideoManager().isOwnedBy(this) && isVideoWide();
        if (mLockLand || wide) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (mRotateViewAuto && mOrientationUtils == null) mOrientationUtils = new OrientationUtils(activity, this);
        if (mFullscreenButton != null) mFullscreenButton.setSelected(true);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
    }

    private boolean isVideoWide() {
        View texture = mTextureViewContainer == null || mTextureViewContainer.getChildCount() == 0 ? null : mTextureViewContainer.getChildAt(0);
        return texture == null || texture.getWidth() >= texture.getHeight();
    }

    public void quitFullscreen() {
        if (!mIfCurrentIsFullscreen || mOldParent == null) return;
        Activity activity = (Activity) getActivityContext();
        ((ViewGroup) getParent()).removeView(this);
        mOldParent.addView(this, Math.min(mOldIndex, mOldParent.getChildCount()), mOldParams);
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        activity.setRequestedOrientation(mOldOrientation);
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        if (mFullscreenButton != null) mFullscreenButton.setSelected(false);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }
}
