/*
 * A splash-ad video player that uses its own layout, sets the player's show type when it
 * initialises, and turns off touch controls. Double-tap does nothing. After the base move
 * handling, no drag gesture can seek, change volume or change brightness.
 */
package com.ch999.bid.page.account.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.ch999.bid.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class AdControlVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.bid_splash_ad_video_layout
    }

    /**
     * The show type is set through a static call, so it affects more than this view.
     * SplashAdView.releasePlayer sets it back to the default.
     */
    override fun init(context: Context?) {
        super.init(context)
        // 全屏显示类型
        GSYVideoType.setShowType(4)
    }

    // 双击不播放/暂停
    override fun touchDoubleUp(e: MotionEvent?) {
    }

    // 手势不快进慢进时间
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The super call runs first, so the three flags it may set are then forced back to false.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进
        mChangePosition = false

        //不给触摸音量
        mChangeVolume = false

        //不给触摸亮度
        mBrightness = false
    }
}
