/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Collects a player's options and applies them all with build(player). */
public class GSYVideoOptionBuilder {
    private boolean mAutoFullWithSize, mIsTouchWiget = true, mCacheWithPlay, mRotateViewAuto = true;
    private boolean mLockLand, mNeedLockFull;
    private VideoAllCallBack mVideoAllCallBack;
    private View mThumbImageView;
    private String mUrl;

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    /** Full screen is entered without an animation here, so the choice has no effect. */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setIsTouchWiget(mIsTouchWiget);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setLockLand(mLockLand);
        player.setNeedLockFull(mNeedLockFull);
        player.setVideoAllCallBack(mVideoAllCallBack);
        if (mThumbImageView != null) player.setThumbImageView(mThumbImageView);
        // The title passed is always empty, and no cache path or headers are given, whereas the
        // library's builder passes the title, cache path and headers it was given.
        if (mUrl != null) player.setUp(mUrl, mCacheWithPlay, "");
    }
}
