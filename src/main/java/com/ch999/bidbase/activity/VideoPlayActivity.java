/*
 * Plays one video from a URL passed in the intent, with a button and back press that toggle
 * landscape full screen. startPlayVideo ignores empty URLs and launches the screen; onCreate sets
 * a black status bar, binds views, then setUp configures the player before reading the URL and
 * finishes if it is empty. OrientationUtils tracks rotation, and the full-screen icon is swapped
 * on button taps, back presses and configuration changes so it matches the orientation. Playback
 * pauses and resumes with the activity, and the orientation listener is released on destroy.
 */
package com.ch999.bidbase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.R;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.util.StatusBarUtil;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Intent extra key holding the video URL.
     */
    public static final String VIDEO_URL = "url";
    StandardGSYVideoPlayer videoPlayer;
    ImageView ivFullScreen;

    private String mUrl;
    /**
     * Never assigned in this class, so setUp passes null as the title.
     */
    String channelName;

    OrientationUtils orientationUtils;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public static void startPlayVideo(Context context, String url) {
        // An empty URL starts nothing.
        if (Tools.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_video);
        // Opaque black status bar with 0 as the second argument.
        StatusBarUtil.setColor(this, 0xFF000000, 0);
        StatusBarUtil.setDarkMode(this);
        findViewById();
        setUp();
    }

    private void initPlayer() {
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

        //外部辅助的旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // resolveByClick toggles orientation; a screen type of 0 afterwards means landscape, which
        // gets the shrink icon.
        ivFullScreen.setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            if (orientationUtils.getScreenType() == 0) {
                //横屏的时候。
                AsynImageUtil.display(R.mipmap.icon_video_shrink, ivFullScreen);
            } else {
                //竖屏的时候。
                AsynImageUtil.display(R.mipmap.icon_video_enlarge, ivFullScreen);
            }

        });

        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setAutoFullWithSize(true) //竖屏点击全屏，是否按照视频的尺寸自动横屏
                .setIsTouchWiget(false)                 //是否可以滑动调整
                .setCacheWithPlay(true) //边播放边缓存
                .setRotateViewAuto(true) //自动根据屏幕角度旋转
                .setLockLand(true) //一全屏就锁屏横屏
                .setShowFullAnimation(true)         //是否使用全屏动画效果
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Playback errors only show a toast; the screen stays open.
                        BidToastUtils.shortToast(context, "视频播放失败！");
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Takes the first callback argument as the title in the full-screen
                        // player.
                        videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                })
                .build(videoPlayer);      //传入GSYVideoPlayer或StandardGsyVideoPlayer
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates to portrait and swaps the icon instead of closing.
        if (orientationUtils.getScreenType() == 0) {
            //当处于横屏状态时，先退回竖屏，不予finish()
            orientationUtils.resolveByClick();
            AsynImageUtil.display(R.mipmap.icon_video_enlarge, ivFullScreen);
        } else {
            // The callback is cleared before leaving so no more player callbacks reach the closing
            // screen.
            videoPlayer.setVideoAllCallBack(null);
            super.onBackPressed();
        }
    }

    @Override
    public void findViewById() {
        videoPlayer = this.findViewById(R.id.video_player);
        ivFullScreen = this.findViewById(R.id.iv_full_screen);
    }

    @Override
    public void setUp() {
        // initPlayer runs before the URL check so orientationUtils exists even when the screen
        // finishes at once; onBackPressed uses it without a null check.
        initPlayer();
        mUrl = getIntent().getStringExtra(VIDEO_URL);
        if (Tools.isEmpty(mUrl)) {
            finish();
            return;
        }
        // Loads the URL with false as the second argument and no cache path, then starts playback.
        videoPlayer.setUp(mUrl, false, null, channelName);
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the icon in step when rotation comes from the sensor rather than the button.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AsynImageUtil.display(R.mipmap.icon_video_shrink, ivFullScreen);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AsynImageUtil.display(R.mipmap.icon_video_enlarge, ivFullScreen);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes when the activity returns, passing false to onVideoResume.
        videoPlayer.onVideoResume(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the orientation listener before the activity is destroyed.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void refreshView() {

    }


}
