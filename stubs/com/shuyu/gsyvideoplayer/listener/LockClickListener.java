/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
