/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;

/**
 * The one MediaPlayer the players share: the player that prepares last owns it and gets its
 * events; preparing again releases the previous one.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private MediaPlayer mPlayer;
    private Object mOwner;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Releases the shared player; its owner is left without one. */
    public static void releaseAllVideos() {
        // Only releases the player. GSYVideoPlayer's releaseAllVideos first calls the current
        // listener's onCompletion, which resets the owning player to its normal state; here the
        // owner is told nothing.
        INSTANCE.releaseMediaPlayer();
    }

    /** Starts preparing url asynchronously for owner, whose listeners get the events. */
    public <L extends MediaPlayer.OnPreparedListener & MediaPlayer.OnCompletionListener & MediaPlayer.OnErrorListener & MediaPlayer.OnInfoListener>
    void prepare(L owner, String url, Surface surface) throws java.io.IOException {
        releaseMediaPlayer();
        mOwner = owner;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(owner);
        mPlayer.setOnCompletionListener(owner);
        mPlayer.setOnErrorListener(owner);
        mPlayer.setOnInfoListener(owner);
        if (surface != null) mPlayer.setSurface(surface);
        mPlayer.setDataSource(url);
        mPlayer.prepareAsync();
    }

    public boolean isOwnedBy(Object owner) {
        return mPlayer != null && mOwner == owner;
    }

    public void setDisplay(Surface surface) {
        if (mPlayer != null) mPlayer.setSurface(surface);
    }

    public void start() {
        if (mPlayer != null) mPlayer.start();
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) mPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void seekTo(long position) {
        if (mPlayer != null) mPlayer.seekTo((int) position);
    }

    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    public void setSpeed(float speed) {
        if (mPlayer == null) return;
        boolean playing = mPlayer.isPlaying();
        mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        if (!playing) mPlayer.pause();
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mOwner = null;
        }
    }
}
