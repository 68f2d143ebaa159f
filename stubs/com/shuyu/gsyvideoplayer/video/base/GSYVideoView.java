/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;

/**
 * The playing core: inflates the subclass's layout, shows the video in a TextureView inside the
 * view with id surface_container, drives the shared MediaPlayer and moves through the states.
 */
public abstract class GSYVideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected Context mContext;
    protected String mUrl, mOriginUrl, mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected VideoAllCallBack mVideoAllCallBack;
    protected AudioManager mAudioManager;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mHadPlay, mHadPrepared, mStartAfterPrepared = true, mIfCurrentIsFullscreen, hasAudioFocus;
    protected long mCurrentPosition, mSeekOnStart = -1;
    protected float mSpeed = 1f;
    protected ViewGroup mTextureViewContainer;
    private TextureView mTextureView;
    private Surface mSurface;
    private int mVideoWidth, mVideoHeight;

    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) onGankAudio();
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) onLossAudio();
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) onVideoPause();
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Called for each state change, to show the matching controls. */
    protected abstract void setStateAndUi(int state);

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findById("surface_container");
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** A view of the layout by the id name the library's layouts use (start, surface_container, ...). */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mUrl = url;
        // cacheWithPlay and cachePath are only stored and never read here, so this stub never
        // caches. GSYVideoPlayer instead plays through its cache proxy when cacheWithPlay is true.
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mHadPlay = false;
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Prepares the url and plays it once ready. */
    public void startPlayLogic() {
        mStartAfterPrepared = true;
        startPrepare();
    }

    /** Prepares the url; it starts once ready only if startAfterPrepared is set. */
    public void startPrepare() {
        if (mUrl == null || mUrl.isEmpty()) return;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        addTextureView();
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        hasAudioFocus = true;
        try {
            getGSYVideoManager().prepare(this, mUrl, mSurface);
            setStateAndUi(CURRENT_STATE_PREPAREING);
        } catch (Exception e) {
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    /** Starts a prepared video that was not started on preparing. */
    public void startAfterPrepared() {
        mStartAfterPrepared = true;
        if (mHadPrepared && isOwner()) startPlaying();
    }

    private void startPlaying() {
        GSYVideoManager manager = getGSYVideoManager();
        manager.start();
        if (mSpeed != 1f) manager.setSpeed(mSpeed);
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    private boolean isOwner() {
        return getGSYVideoManager().isOwnedBy(this);
    }

    /** Whether the shared player's events come to this view. */
    public boolean isCurrentMediaListener() {
        return isOwner();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void onVideoPause() {
        if (!isOwner()) return;
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        getGSYVideoManager().pause();
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused video, from the pause position when seek is set. */
    public void onVideoResume(boolean seek) {
        if (!isOwner() || mCurrentState != CURRENT_STATE_PAUSE) return;
        if (seek && mCurrentPosition > 0) getGSYVideoManager().seekTo(mCurrentPosition);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public int getDuration() {
        return isOwner() ? (int) getGSYVideoManager().getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        return isOwner() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)
                ? (int) getGSYVideoManager().getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (isOwner() && mHadPrepared) getGSYVideoManager().seekTo(Math.max(0, position));
        else mSeekOnStart = position;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isOwner() && mHadPlay) getGSYVideoManager().setSpeed(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public Context getActivityContext() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /** Focus came back: nothing to do by default. */
    protected void onGankAudio() {
    }

    protected void onLossAudio() {
        if (mReleaseWhenLossAudio) release(); else onVideoPause();
    }

    /** Stops and releases the shared player if this view owns it. */
    public void release() {
        if (isOwner()) getGSYVideoManager().releaseMediaPlayer();
        if (hasAudioFocus) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        hasAudioFocus = false;
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void releaseVideos() {
        release();
    }

    private void addTextureView() {
        if (mTextureViewContainer == null || mTextureView != null) return;
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Scales the texture to the show type: whole video inside, or the view filled and cropped. */
    private void fitVideo() {
        if (mTextureView == null || mVideoWidth == 0 || mVideoHeight == 0) return;
        float vw = mTextureView.getWidth(), vh = mTextureView.getHeight();
        if (vw == 0 || vh == 0) return;
        // Only SCREEN_TYPE_FULL gets its own scaling here, filling the view and cropping; every
        // other show type fits the whole video inside. GSYVideoPlayer also honours its fixed-ratio
        // and stretch show types.
        float fit = GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL
                ? Math.max(vw / mVideoWidth, vh / mVideoHeight) : Math.min(vw / mVideoWidth, vh / mVideoHeight);
        Matrix m = new Matrix();
        m.setScale(mVideoWidth * fit / vw, mVideoHeight * fit / vh, vw / 2, vh / 2);
        mTextureView.setTransform(m);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mHadPrepared = true;
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        fitVideo();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        if (mStartAfterPrepared) startPlaying(); else setStateAndUi(CURRENT_STATE_PAUSE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (isOwner()) getGSYVideoManager().setDisplay(mSurface);
        fitVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        fitVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (isOwner()) getGSYVideoManager().setDisplay(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
