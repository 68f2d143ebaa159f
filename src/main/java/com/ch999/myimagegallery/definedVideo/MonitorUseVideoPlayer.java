/*
 * Switches the base player's controls off with one flag: setShowControlView hides them at once,
 * onClickUiToggle ignores taps while off, and setViewShowState keeps the top bar, bottom bar and
 * start button invisible whatever the base player asks for.
 */
package com.ch999.myimagegallery.definedVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ch999.myimagegallery.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The gallery's video player. With the control view turned off its start button and bars stay
 * hidden and taps on the video do not bring them back; the gallery's own stop overlay drives
 * playback instead.
 */
public class MonitorUseVideoPlayer extends StandardGSYVideoPlayer {
    private boolean mShowControlView = true;

    public MonitorUseVideoPlayer(Context context) {
        super(context);
    }

    public MonitorUseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallery_monitor_video_player;
    }

    public void setShowControlView(boolean show) {
        mShowControlView = show;
        // Turning the flag back on shows nothing by itself; the controls reappear on the base
        // player's next show call.
        if (!show) {
            hideAllWidget();
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        if (mShowControlView) {
            super.onClickUiToggle(e);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Example: with the flag off, a request to show mStartButton as VISIBLE becomes INVISIBLE;
        // any other view, or any request while the flag is on, passes through unchanged.
        boolean control = view == mTopContainer || view == mBottomContainer || view == mStartButton;
        super.setViewShowState(view, control && !mShowControlView ? View.INVISIBLE : visibility);
    }
}
