/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The player with a title and a back button in its top bar (ids title and back). */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected TextView mTitleTextView;
    protected ImageView mBackButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTitleTextView = findById("title");
        mBackButton = findById("back");
        if (mBackButton != null) mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) quitFullscreen();
        });
    }

    /** The standard player's own layout (res/layout/video_layout_standard.xml); subclasses name theirs. */
    @Override
    public int getLayoutId() {
        // The layout is looked up by name in the app's own package, so this gives 0 when that
        // package has no such layout, whereas the library uses its own bundled resource.
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, String title) {
        boolean result = super.setUp(url, cacheWithPlay, cachePath, title);
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        return result;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        View title = mTitleTextView;
        if (title != null) title.setVisibility(View.VISIBLE);
    }
}
