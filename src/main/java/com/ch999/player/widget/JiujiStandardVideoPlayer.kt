/*
 * Sits between the base player and the app's players: clickStartIcon may hold back a first start
 * to ask the user, startWindowFullscreen and quitFullscreen create and release the rotation helper
 * as a pair, and cloneParams copies playback settings only between players of this type.
 */
package com.ch999.player.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * The app's base video player: asks before playing on a metered network with its own dialog
 * (kept in [dialogWifiConfirm] so it can be dismissed), follows the sensor's rotation while in
 * full screen ([mOrientationUtils]) and copies its settings to another player in [cloneParams].
 * Subclasses name their layout and find their own views in [initView].
 */
open class JiujiStandardVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Holds the last confirm dialog so a new tap can dismiss it before showing another.
     */
    var dialogWifiConfirm: Dialog? = null

    /** Gesture dialogs (seek, brightness, volume); the served player shows none, so they stay null here. */
    protected var mProgressDialog: Dialog? = null
    protected var mBrightnessDialog: Dialog? = null
    protected var mVolumeDialog: Dialog? = null

    /**
     * Created only in startWindowFullscreen and cleared in quitFullscreen.
     */
    protected var mOrientationUtils: OrientationUtils? = null

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    protected open fun initView() {
    }

    override fun clickStartIcon() {
        // Idle, error and any negative state count as not started; any other state goes straight
        // to the base handling.
        val notStarted = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState < 0
        if (notStarted && !TextUtils.isEmpty(mUrl) && isShowNetConfirm) {
            dialogWifiConfirm?.dismiss()
            dialogWifiConfirm = AlertDialog.Builder(activityContext)
                .setMessage("当前非wifi网络，是否继续播放？")
                .setPositiveButton("继续") { dialog, _ ->
                    dialog.dismiss()
                    // Starts directly rather than through clickStartIcon, so the question is not
                    // asked again.
                    startPlayLogic()
                }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .show()
            // Returning here keeps the base handling from starting playback before the user
            // answers.
            return
        }
        super.clickStartIcon()
    }

    override fun startWindowFullscreen() {
        super.startWindowFullscreen()
        val activity = activityContext
        // The null check keeps repeated calls from adding a second orientation listener; a
        // non-Activity context leaves rotation off.
        if (mIfCurrentIsFullscreen && mOrientationUtils == null && activity is Activity) {
            mOrientationUtils = OrientationUtils(activity, this).also { it.isEnable = isRotateViewAuto }
        }
    }

    override fun quitFullscreen() {
        // Released before the base quits full screen; nulling it lets the next full screen create
        // a fresh helper.
        mOrientationUtils?.releaseListener()
        mOrientationUtils = null
        super.quitFullscreen()
    }

    /**
     * Copies what is playing and how from one player to another (source, title, cache, speed,
     * callback, lock settings).
     */
    protected open fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        // A null player or one of another type makes this a no-op.
        val sf = from as? JiujiStandardVideoPlayer ?: return
        val st = to as? JiujiStandardVideoPlayer ?: return
        st.mUrl = sf.mUrl
        st.mOriginUrl = sf.mOriginUrl
        st.mTitle = sf.mTitle
        st.mCache = sf.mCache
        st.mCachePath = sf.mCachePath
        st.mSpeed = sf.mSpeed
        // The callback object is shared, not copied, so both players report to the same listener.
        st.mVideoAllCallBack = sf.mVideoAllCallBack
        st.mNeedLockFull = sf.mNeedLockFull
        st.isRotateViewAuto = sf.isRotateViewAuto
        st.mLockCurScreen = sf.mLockCurScreen
    }
}
