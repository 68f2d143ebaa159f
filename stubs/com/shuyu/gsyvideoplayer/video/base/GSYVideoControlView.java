/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * The controls over the video: start button, seek bar with times, top and bottom bars that hide
 * after a while, thumbnail until playback, loading indicator, lock in full screen, and (when
 * touch widgets are on) drags that seek, change the volume or the brightness; a double tap
 * plays or pauses.
 */
public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    private static final int DISMISS_DELAY = 2500, PROGRESS_PERIOD = 300;
    protected View mStartButton, mLoadingProgressBar, mThumbImageView;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton, mLockScreen;
    protected TextView mCurrentTimeTextView, mTotalTimeTextView;
    protected ViewGroup mTopContainer, mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected LockClickListener mLockClickListener;
    protected boolean mLockCurScreen, mNeedLockFull, mIsTouchWiget = true, mNeedShowWifiTip = true;
    protected boolean isShowDragProgressTextOnSeekBar;
    protected boolean mChangePosition, mChangeVolume, mBrightness;
    private boolean mTouchingProgressBar;
    private float mDownX, mDownY, mDownBrightness;
    private long mDownPosition, mSeekTimePosition;
    private int mDownVolume;
    private GestureDetector mGestureDetector;
    private final Runnable mDismissControl = this::hideAllWidget;
    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setProgressAndTime(getCurrentPositionWhenPlaying(), getDuration());
                postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findById("start");
        mProgressBar = findById("progress");
        mFullscreenButton = findById("fullscreen");
        mCurrentTimeTextView = findById("current");
        mTotalTimeTextView = findById("total");
        mBottomContainer = findById("layout_bottom");
        mTopContainer = findById("layout_top");
        mThumbImageViewLayout = findById("thumb");
        mLockScreen = findById("lock_screen");
        mLoadingProgressBar = findById("loading");
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(this);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(this);
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) return;
                lockTouchLogic();
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLockCurScreen);
            });
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        mGestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) onClickUiToggle(e);
                return true;
            }
        });
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mProgressTick);
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); post(mProgressTick); startDismissControlViewTimer(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); post(mProgressTick); cancelDismissControlViewTimer(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); setProgressAndTime(0, getDuration()); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: break;
        }
    }

    protected void changeUiToNormal() {
        show(mTopContainer, VISIBLE);
        show(mBottomContainer, INVISIBLE);
        show(mStartButton, VISIBLE);
        show(mLoadingProgressBar, INVISIBLE);
        show(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        show(mStartButton, INVISIBLE);
        show(mLoadingProgressBar, VISIBLE);
        show(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        show(mTopContainer, VISIBLE);
        show(mBottomContainer, VISIBLE);
        show(mStartButton, VISIBLE);
        show(mLoadingProgressBar, INVISIBLE);
        show(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        changeUiToPlayingShow();
    }

    protected void changeUiToPlayingBufferingShow() {
        show(mStartButton, INVISIBLE);
        show(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        show(mTopContainer, VISIBLE);
        show(mBottomContainer, VISIBLE);
        show(mStartButton, VISIBLE);
        show(mLoadingProgressBar, INVISIBLE);
        show(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToError() {
        show(mStartButton, VISIBLE);
        show(mLoadingProgressBar, INVISIBLE);
        updateStartImage();
    }

    private void show(View view, int visibility) {
        if (view != null) setViewShowState(view, visibility);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Shows the start button's play or pause state. */
    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected void hideAllWidget() {
        show(mTopContainer, INVISIBLE);
        show(mBottomContainer, INVISIBLE);
        show(mStartButton, INVISIBLE);
        show(mLockScreen, GONE);
    }

    /** A tap on the video: shows the controls if hidden, hides them if shown. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            show(mLockScreen, mLockScreen != null && mLockScreen.getVisibility() == VISIBLE ? GONE : VISIBLE);
            return;
        }
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            show(mTopContainer, VISIBLE);
            show(mBottomContainer, VISIBLE);
            show(mStartButton, VISIBLE);
            if (mIfCurrentIsFullscreen && mNeedLockFull) show(mLockScreen, VISIBLE);
            updateStartImage();
            startDismissControlViewTimer();
        }
    }

    /** Locks or unlocks the controls in full screen. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockScreen != null) mLockScreen.setSelected(mLockCurScreen);
        if (mLockCurScreen) hideAllWidget();
    }

    /** Plays or pauses. */
    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) return;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState < 0) {
            if (isShowNetConfirm()) {
                new android.app.AlertDialog.Builder(getActivityContext())
                        .setMessage("当前非wifi网络，是否继续播放？")
                        .setPositiveButton("继续", (d, w) -> startPlayLogic())
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                startPlayLogic();
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                else mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            if (!mHadPlay) startAfterPrepared(); else onVideoResume(false);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        }
    }

    /** Whether to ask before playing: a network url while on a metered (mobile) network, unless the tip is off. */
    protected boolean isShowNetConfirm() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // GSYVideoPlayer asks whenever the url is not a local file or resource and wifi is not
        // connected. This stub asks only for urls starting with http, and only when the active
        // network is metered.
        return mNeedShowWifiTip && mOriginUrl != null && mOriginUrl.startsWith("http") && cm != null && cm.isActiveNetworkMetered();
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (!mHadPlay) return;
        clickStartIcon();
    }

    /** Decides at the start of a drag what it changes: horizontal seeks, vertical on the right half the volume, on the left the brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int slop = CommonUtil.dip2px(getContext(), 16);
        if (absDeltaX > slop || absDeltaY > slop) {
            if (absDeltaX >= slop) {
                mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
                mDownPosition = getCurrentPositionWhenPlaying();
            } else if (mDownX < getWidth() / 2f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
                mDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != mTextureViewContainer) return false;
        mGestureDetector.onTouchEvent(event);
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) return true;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = mChangeVolume = mBrightness = false;
                mDownBrightness = getWindowBrightness();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouchWiget) break;
                float dx = x - mDownX, dy = y - mDownY;
                if (!mChangePosition && !mChangeVolume && !mBrightness) touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                if (mChangePosition) {
                    int duration = getDuration();
                    mSeekTimePosition = Math.max(0, Math.min(duration, (long) (mDownPosition + dx * duration / Math.max(1, getWidth()))));
                    setProgressAndTime(mSeekTimePosition, duration);
                } else if (mChangeVolume) {
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = (int) (mDownVolume - dy * 3 * max / Math.max(1, getHeight()));
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
                } else if (mBrightness) {
                    setWindowBrightness(mDownBrightness - dy * 3 / Math.max(1, getHeight()));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) seekTo(mSeekTimePosition);
                startDismissControlViewTimer();
                break;
            default:
                break;
        }
        return false;
    }

    private float getWindowBrightness() {
        Context c = getActivityContext();
        if (!(c instanceof Activity)) return 0.5f;
        float b = ((Activity) c).getWindow().getAttributes().screenBrightness;
        return b < 0 ? 0.5f : b;
    }

    private void setWindowBrightness(float brightness) {
        Context c = getActivityContext();
        if (!(c instanceof Activity)) return;
        WindowManager.LayoutParams lp = ((Activity) c).getWindow().getAttributes();
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness));
        ((Activity) c).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState < 0) startPlayLogic();
        } else if (v == mTextureViewContainer && !mIsTouchWiget) {
            onClickUiToggle(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && isShowDragProgressTextOnSeekBar && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((long) progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mHadPrepared) seekTo((long) seekBar.getProgress() * getDuration() / 100);
        startDismissControlViewTimer();
    }

    private void setProgressAndTime(long position, int duration) {
        if (mProgressBar != null && !mTouchingProgressBar && duration > 0) {
            mProgressBar.setProgress((int) (position * 100 / duration));
        }
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        if (mTotalTimeTextView != null && duration > 0) mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
    }

    protected void cancelProgressTimer() {
        removeCallbacks(mProgressTick);
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(mDismissControl, DISMISS_DELAY);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(mDismissControl);
    }

    /** Puts a view in the thumbnail holder, shown until playback starts. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        clearThumbImageView();
        mThumbImageView = view;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void clearThumbImageView() {
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.removeAllViews();
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        super.onDetachedFromWindow();
    }
}
