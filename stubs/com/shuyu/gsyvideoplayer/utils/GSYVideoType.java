/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback through android.media.MediaPlayer in a plain view. */
package com.shuyu.gsyvideoplayer.utils;

/** How every player fits the video into its view. */
public class GSYVideoType {
    /** Whole video inside the view, aspect kept. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** The view filled, aspect kept, the overflow cropped. */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
