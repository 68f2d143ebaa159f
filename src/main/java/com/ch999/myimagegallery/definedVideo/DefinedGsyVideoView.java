/*
 * Wraps a GSY video player, inflated from fragment_defind_gsyvideo, with a tap overlay for play
 * and pause, a close button and a portrait/landscape toggle; playback state is kept in a
 * DefinedVideoData. Callers construct it with a Context, call inintVideoData to inflate the
 * layout, find the views and wire the listeners, then call setVideoPath to configure the player
 * and startVideo to play. startVideo posts delayed Handler messages: one marks the video playing
 * and hides the stop icon, the other starts a once-per-second poll that copies duration and
 * position into DefinedVideoData. releasePlayer drops those messages before releasing the player.
 */
package com.ch999.myimagegallery.definedVideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ch999.myimagegallery.R;
import com.ch999.myimagegallery.utils.MIGAsynImageUtil;
import com.ch999.myimagegallery.utils.Tools;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class DefinedGsyVideoView {
    private MonitorUseVideoPlayer mVideoView;
    LinearLayout mVideoStopImageLayout;

    DefinedVideoData mDefinedVideoData;
    private RelativeLayout mContentView;
    View mVideoViewLayout;
    ImageView mMaskImage;
    ImageView mIvStop;
    private ImageView mClose;

    DefinedGsyVideoView mDefinedGsyVideoView;
    Context mContext;
    onClickListener mOnClickListener;
    /**
     * Must run before any method that touches views, since every view field and mDefinedVideoData
     * stay null until it does. This overload leaves mActivity null, and both setOrientation and
     * the close button read it.
     */
    public DefinedGsyVideoView inintVideoData() {
        mVideoViewLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_defind_gsyvideo, null, false);
        mDefinedVideoData = new DefinedVideoData();
        findView();//查询View
        setUp();
        mDefinedGsyVideoView = this;
        return this;
    }
    Activity mActivity;
    /**
     * Setting mActivity after setUp is enough, because the listeners read it at click time, not at
     * registration.
     */
    public DefinedGsyVideoView inintVideoData(Activity mActivity) {
        mVideoViewLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_defind_gsyvideo, null, false);
        mDefinedVideoData = new DefinedVideoData();
        findView();//查询View
        setUp();
        mDefinedGsyVideoView = this;
        this.mActivity = mActivity;
        return this;
    }
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener){
        mVideoStopImageLayout.setOnLongClickListener(onLongClickListener);
        mVideoView.setOnLongClickListener(onLongClickListener);
    }
    /**
     * These stay 0 until setScreenHeight is called, and setOrientation sizes the content view from
     * them.
     */
    private int mScreenHeight, mScreenWidth;
    /**
     * Chooses by the requested orientation. Portrait goes to landscape with full height and width
     * set to mScreenHeight. Landscape goes to portrait with height a third of the screen and the
     * controls shown. Any other value, such as unspecified, goes to landscape like portrait does.
     * With setScreenHeight(1920, 1080), landscape to portrait gives 1080 × 640.
     */
    public void setOrientation() {
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == mActivity.getRequestedOrientation()) {//竖屏
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The cast relies on setScreenHeight having installed RelativeLayout.LayoutParams on
            // the content view.
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayoutParams.width = mScreenHeight;
            mVideoView.getLayoutParams().width = mScreenHeight;
            mContentView.setLayoutParams(mLayoutParams);
        } else if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            mLayoutParams.height = mScreenHeight / 3;
            mLayoutParams.width = mScreenWidth;
            mContentView.setLayoutParams(mLayoutParams);
            // Passing true shows the player's own controls and hides the tap overlay.
            setControlViewVisibility(true);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayoutParams.width = mScreenHeight;
            mVideoView.getLayoutParams().width = mScreenHeight;
            mContentView.setLayoutParams(mLayoutParams);
        }
    }
    /**
     * The arguments come as height then width, while the new LayoutParams takes width then height.
     */
    public void setScreenHeight(int screenHeight, int screenWidth) {
        mScreenHeight = screenHeight;
        mScreenWidth = screenWidth;
        mContentView.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, mScreenHeight));
    }
    private void findView() {
        mContentView=mVideoViewLayout.findViewById(R.id.frame_layout);
        mClose = mVideoViewLayout.findViewById(R.id.close);
        mVideoView = mVideoViewLayout.findViewById(R.id.my_video_view);
        mVideoStopImageLayout = mVideoViewLayout.findViewById(R.id.product_video_big_stop_layout);
        mIvStop = mVideoStopImageLayout.findViewById(R.id.image_mask_stop);
        // The mask is built in code rather than found in the layout. setVideoPath hands it to the
        // player as its thumbnail view, so it must exist first.
        mMaskImage = new ImageView(mContext);
        mMaskImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
    public DefinedGsyVideoView(Context context) {
        mContext = context;
    }
    public boolean IsPlaying(){
        // Reads the flag kept in DefinedVideoData, not the player's live state.
        return mDefinedVideoData.isVideoPlaying();
    }
    public View getVideoViewLayout() {
        return mVideoViewLayout;
    }

    public ImageView getMaskImage() {
        return mMaskImage;
    }

    public void setVideoPlayingValue(boolean playing) {
        mDefinedVideoData.setVideoPlaying(playing);
    }

    public void setMaskStopImageShow(boolean isShow) {
        if (isShow) {
            mIvStop.setVisibility(View.VISIBLE);
        } else {
            mIvStop.setVisibility(View.GONE);
        }
    }

    public DefinedGsyVideoView setMaskImage(int resId){
        mMaskImage.setImageDrawable(mContext.getResources().getDrawable(resId));
        return this;
    }
    String mImagePath;
    public DefinedGsyVideoView setMaskImage(String imagePath){
        mImagePath = imagePath;
        MIGAsynImageUtil.display(imagePath, mMaskImage);
        return this;
    }

    private void setUp() {
        mVideoStopImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is hidden in both branches, and pausing through stopVideo shows it
                // again. The branch is chosen by the player manager's real state; the flag in
                // DefinedVideoData is only updated to match.
                setMaskStopImageShow(false);
                if (mVideoView.getGSYVideoManager().isPlaying()) {
                    mDefinedVideoData.setVideoPlaying(false);
                    stopVideo();
                } else {
                    mDefinedVideoData.setVideoPlaying(true);
                    setChangeStopPlayImage(true);
                    setMaskStopImageShow(false);
                    // Starts playback through the player's start button. Unlike startVideo, this
                    // path posts no polling message.
                    mVideoView.getStartButton().performClick();
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mOnClickListener) {
                    // 1 and -1 are ActivityInfo's portrait and unspecified values. In those cases
                    // the listener closes the view; otherwise a tap only switches orientation
                    // through setOrientation. With no listener set, a tap does nothing.
                    if (1 == mActivity.getRequestedOrientation() || -1 == mActivity.getRequestedOrientation()) {//竖屏
                        mOnClickListener.closeView();
                    } else {
                        setOrientation();
                    }
                }

            }
        });
    }
    public DefinedGsyVideoView setVideoPath(String videoPath){
        mDefinedVideoData.setVideoPath(videoPath);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Turns on caching while playing and automatic full screen by video size, and turns off
        // touch gestures on the player.
        gsyVideoOption
                .setThumbImageView(mMaskImage)
                .setCacheWithPlay(true)
                .setIsTouchWiget(false)
                .setAutoFullWithSize(true)
                .setUrl(videoPath)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion only the stop icon is restored; the playing flag in
                        // DefinedVideoData is left as it was.
                        setMaskStopImageShow(true);
                    }
                }).build(mVideoView);
        return this;
    }

    public DefinedGsyVideoView showVideoControlView(boolean isshow) {
        setControlViewVisibility(isshow);
        return this;
    }

    public DefinedGsyVideoView loadeVideo() {
        mVideoView.requestFocus();
        return this;
    }

    public void startVideo() {
        mVideoView.startPlayLogic();
        Message msg = new Message();
        msg.what = 0;
        // This message and the one from setVideoBackImage both fire about 300 ms after the start
        // call. what 0 begins the position poll; what 2 clears the overlay and sets the playing
        // flag.
        handler.sendMessageDelayed(msg, 300);
        setVideoBackImage();
    }
    public void setVideoBackImage(){
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessageDelayed(msg, 300);
    }
    public void stopVideo() {
        mVideoView.onVideoPause();
        setMaskStopImageShow(true);
        // Goes through the self reference set in inintVideoData, so it needs that call to have
        // run.
        mDefinedGsyVideoView.setChangeStopPlayImage(false);
    }
    public void releasePlayer(){
        // Pending poll and overlay messages are dropped first, so none of them query the player
        // after it is released.
        handler.removeCallbacksAndMessages(null);
        if(mVideoView != null){
            mVideoView.releaseVideos();
        }
    }
    public int getTotalTime() {
        return mVideoView.getDuration();
    }

    public int getCruntTime() {
        return mVideoView.getCurrentPositionWhenPlaying();
    }

    public void setHorizontalData(Object videoData) {
        // The cast requires a DefinedVideoData, such as one returned by getVideoData. Its saved
        // position is sought and polling restarts.
        mDefinedVideoData = (DefinedVideoData)videoData;
        mVideoView.seekTo(mDefinedVideoData.getCruntTime());
        mMaskImage.setVisibility(View.GONE);
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessageDelayed(msg, 300);
    }
    public DefinedVideoData getVideoData() {
        return mDefinedVideoData;
    }
    public void setVideoCurrentTime(int currentTime) {
        mVideoView.seekTo(currentTime);
    }
    public void setChangeStopPlayImage(boolean isPlaying){

    }
    /**
     * 设置控制UI显示隐藏
     */
    private void setControlViewVisibility(boolean isvisibility) {
        mVideoStopImageLayout.setVisibility(isvisibility?View.GONE:View.VISIBLE);
        mVideoView.setShowControlView(isvisibility);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void closeView();
    }
    /**
     * Handler() binds to the Looper of the constructing thread, so the messages run on that thread
     * and the object must be created on a thread that has a Looper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mDefinedVideoData.setDuration(Tools.timeCount(getTotalTime(), mDefinedVideoData, true));
                    String timer = Tools.timeCount(getCruntTime(), mDefinedVideoData, false);
                    mDefinedVideoData.setCruntTime(getCruntTime());
                    mDefinedVideoData.setTotalTime(getTotalTime());
                    mDefinedVideoData.setCrrrentPosition(timer);
                    // Reposts every 1000 ms while the position is below the duration and the flag
                    // says playing. It also always reposts while the position is below 1000, so a
                    // paused video at 500 keeps polling. Once the flag is false and the position
                    // is 1000 or more, the loop ends until startVideo or setHorizontalData posts
                    // again.
                    if ((getTotalTime() > getCruntTime() &&
                            mDefinedVideoData.isVideoPlaying()) ||
                            getCruntTime()<1000) {
                        Message msg1 = new Message();
                        msg1.what = 0;
                        handler.sendMessageDelayed(msg1, 1000);
                    }
                    break;
                case 2:
                    // Runs about 300 ms after startVideo: it makes the player background
                    // transparent and marks the video as playing.
                    mVideoView.setBackgroundColor(mContext.getResources().getColor(R.color.gallery_transparent));
                    setMaskStopImageShow(false);
                    setChangeStopPlayImage(true);
                    mDefinedGsyVideoView.setVideoPlayingValue(true);
                    break;
            }
        }
    };
}
