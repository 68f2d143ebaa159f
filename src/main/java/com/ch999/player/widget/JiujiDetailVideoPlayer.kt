/*
 * A detail-page video player built on the GSY base player that adds speed and resolution pickers,
 * next-video buttons, a second lock button, an error panel and pausing when headphones are
 * removed. The speed and URL options live in speedData and urlList. Tapping the speed or
 * resolution button loads one of those lists into the single shared adapter and shows the option
 * panel, and a checked row is routed back to selectSpeed or switchResolution. The headset receiver
 * is registered in init and unregistered in release. When the player moves to or from full screen,
 * cloneParams copies the lists, flags, callback and audio-focus listener to the other instance and
 * redoes the sizes for the new orientation.
 */
package com.ch999.player.widget

import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ch999.player.R
import com.ch999.player.adapter.VideoOptionAdapter
import com.ch999.player.bean.VideoOptionBean
import com.ch999.player.receiver.HeadsetPlugReceiver
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * 视频详情播放
 */
class JiujiDetailVideoPlayer : JiujiStandardVideoPlayer {

    /**
     * Views from the layout, looked up in initView; each use is null-safe.
     */
    private var errorContainer: ViewGroup? = null
    private var btnBigNext: ImageView? = null
    private var btnSmallStart: ImageView? = null
    private var btnSmallNext: ImageView? = null
    private var btnSpeed: TextView? = null
    private var btnResolution: TextView? = null
    private var optionContainer: ViewGroup? = null
    private var rvOption: RecyclerView? = null
    private var btnLockLeft: ImageView? = null

    /**
     * Receives lock, next-video and resolution events; cloneParams passes it on to the other
     * instance.
     */
    private var actionCallBack: ActionCallBack? = null
    /**
     * The small next button shows when either flag is true, but the big next button shows at
     * completion only when both are true.
     */
    private var isSmallNextAlwaysVisible: Boolean = false
    private var isSmallNextEnabled: Boolean = false

    // 视频列表记录
    private var sourcePosition = 0

    // 上次拔出耳机时间
    private var lastUnPlugTime = 0L

    // 拔出耳机广播
    private var headsetPlugReceiver: HeadsetPlugReceiver? = null

    /**
     * subContent of the selected URL option. setUpUrlList uses it to pick the same resolution
     * again when a new list has no checked item.
     */
    private var curResulotion: String? = null

    /**
     * When set and not full screen, onInterceptTouchEvent stops ancestors from taking touch
     * events.
     */
    private var isLinkScroll = false

    /**
     * Starts as the five default speeds with 1X checked. setSpeedOption refills this same list
     * rather than replacing it.
     */
    private val speedData: MutableList<VideoOptionBean> by lazy {
        getDefaultSpeedData()
    }
    /**
     * Refilled in place by setUrlList; sourcePosition indexes into it.
     */
    private val urlList: MutableList<VideoOptionBean> by lazy {
        mutableListOf()
    }

    /**
     * One adapter for both pickers; setData swaps which list and option id it shows.
     */
    private var optionAdapter: VideoOptionAdapter? = null

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Views are looked up after super.init. The headset receiver is registered here once per
     * instance, and caching is turned on by default.
     */
    override fun init(context: Context?) {
        super.init(context)
        initView()
        initHeadsetPlugReceiver()
        isAutoFullWithSize = true
        mCache = true
    }

    override fun initView() {
        super.initView()
        errorContainer = findViewById(R.id.layout_error)
        btnBigNext = findViewById(R.id.iv_big_next)
        btnSmallStart = findViewById(R.id.btn_small_start)
        btnSmallNext = findViewById(R.id.btn_next)
        btnSpeed = findViewById(R.id.btn_speed)
        btnResolution = findViewById(R.id.btn_resolution)
        optionContainer = findViewById(R.id.layout_option)
        rvOption = findViewById(R.id.rv_option)
        btnLockLeft = findViewById(R.id.lock_screen_left)

        // The adapter is attached once; popupOptionView only changes its data.
        optionAdapter = VideoOptionAdapter()
        rvOption?.adapter = optionAdapter

        // The loading icon spins continuously from init, at a steady rate because of the linear
        // interpolator.
        val loadingAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_jiuji_player_loading
        )
        loadingAnim.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.iv_loading).startAnimation(loadingAnim)

        // These views also get this player as touch listener; onTouch returns false for most of
        // them so their clicks reach onClick.
        errorContainer?.setOnTouchListener(this)
        errorContainer?.setOnClickListener(this)
        btnBigNext?.setOnTouchListener(this)
        btnBigNext?.setOnClickListener(this)
        btnSmallStart?.setOnTouchListener(this)
        btnSmallStart?.setOnClickListener(this)
        btnSmallNext?.setOnTouchListener(this)
        btnSmallNext?.setOnClickListener(this)
        btnSpeed?.setOnTouchListener(this)
        btnSpeed?.setOnClickListener(this)
        btnResolution?.setOnTouchListener(this)
        btnResolution?.setOnClickListener(this)
        optionContainer?.setOnClickListener(this)
        btnLockLeft?.setOnClickListener(this)
        // option says which list the tapped row came from; position is its index in that list.
        optionAdapter?.setItemCheckedListener(object : VideoOptionAdapter.OnItemCheckedListener {
            override fun onItemChecked(option: Int, position: Int, item: VideoOptionBean) {
                when (option) {
                    OPTION_SPEED -> selectSpeed(item)
                    OPTION_RESOLUTION -> switchResolution(position)
                }
            }
        })
    }

    /**
     * The receiver object is created only if absent. Its listener pauses playback on unplug and
     * records the time. On plug-in it resumes only a paused video, within 30,000 ms of that
     * unplug, and only with the activity in the foreground. Example: unplug at t, plug back at
     * t+20 s and playback resumes; plug back at t+40 s and it stays paused.
     */
    private fun initHeadsetPlugReceiver() {
        if (headsetPlugReceiver == null) {
            headsetPlugReceiver = HeadsetPlugReceiver(object : HeadsetPlugReceiver.HeadsetPlugListener {
                override fun onHeadsetPlug(isPlug: Boolean) {
                    Log.e("HeadsetPlugReceiver","isPlug=$isPlug, currentState=${currentState}")
                    if (isPlug) {
                        if (currentState == CURRENT_STATE_PAUSE) {
                            // 30s内拔出耳机，插回时可以继续播放
                            if (System.currentTimeMillis() - lastUnPlugTime <= 1000 * 30
                                && CommonUtil.isForeground(activityContext)) {
                                currentPlayer.onVideoResume()
                            }
                        }
                    } else {
                        if (currentState == CURRENT_STATE_PLAYING) {
                            lastUnPlugTime = System.currentTimeMillis()
                            currentPlayer.onVideoPause()
                        }
                    }
                }
            })
        }

        // Wired headset plug, audio-becoming-noisy and Bluetooth headset connection changes are
        // all delivered to the same receiver.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        context.registerReceiver(headsetPlugReceiver, filter)
    }

    fun setActionCallBack(callback: ActionCallBack?) {
        this.actionCallBack = callback
    }

    /**
     * Example: alwaysVisible=true and enable=false shows the small next button at half alpha and
     * disabled; both false hides it.
     */
    fun enableNextVideo(alwaysVisible: Boolean, enable: Boolean) {
        this.isSmallNextAlwaysVisible = alwaysVisible
        this.isSmallNextEnabled = enable
        setViewVisibility(btnSmallNext, alwaysVisible || enable)
        btnSmallNext?.isEnabled = enable
        btnSmallNext?.alpha = if (enable) 1F else 0.5F
    }

    /**
     * If the list has a checked item, setUrlList takes its index. Otherwise the item whose
     * subContent equals curResulotion is checked and selected. Example: nothing checked and the
     * second item matches, so sourcePosition=1 and the button shows that item's content. The
     * chosen item's value must be a String URL.
     */
    fun setUpUrlList(
        url: MutableList<VideoOptionBean>,
        cacheWithPlay: Boolean = true,
        title: String = " "
    ): Boolean {
        if (!setUrlList(url)) {
            // If several items match, the last one wins.
            url.forEachIndexed { index, bean ->
                if (bean.subContent == curResulotion) {
                    sourcePosition = index
                    bean.isChecked = true
                    btnResolution?.text = bean.content
                }
            }
        }
        return setUp(url[sourcePosition].value as String, cacheWithPlay, title)
    }

    /**
     * Copies the list into urlList, hides the resolution button when the list is empty, and adopts
     * the last checked item. Returns true only if some item was checked; an empty list returns
     * false.
     */
    private fun setUrlList(url: MutableList<VideoOptionBean>): Boolean {
        var hasChecked = false
        urlList.clear()
        urlList.addAll(url)
        setViewVisibility(btnResolution, urlList.isNotEmpty())
        if (urlList.isEmpty()) {
            return hasChecked
        }

        urlList.forEachIndexed { index, bean ->
            if (bean.isChecked) {
                sourcePosition = index
                curResulotion = bean.subContent
                btnResolution?.text = bean.content
                hasChecked = true
            }
        }
        return hasChecked
    }

    /**
     * Values must be Float. A checked 1.0 speed labels the button "倍速" instead of its own content;
     * with several checked items, the last one sets the label.
     */
    fun setSpeedOption(list: MutableList<VideoOptionBean>) {
        speedData.clear()
        speedData.addAll(list)
        setViewVisibility(btnSpeed, speedData.isNotEmpty())
        speedData.forEach {
            if (it.isChecked) {
                btnSpeed?.text = if (it.value as Float == 1F) "倍速" else it.content
            }
        }
    }

    /**
     * Choosing the speed already in use does nothing and leaves the panel open. Any other choice
     * applies the speed, relabels the button and closes the panel.
     */
    private fun selectSpeed(item: VideoOptionBean) {
        val speed = item.value as Float
        if (speed == this.speed) {
            return
        }
        setSpeed(speed)
        btnSpeed?.text = if (item.value as Float == 1F) "倍速" else item.content
        dismissOptionView()
    }

    /**
     * Stops the control auto-hide timer while the panel is open; dismissOptionView starts it
     * again.
     */
    private fun popupOptionView(option: Int) {
        cancelDismissControlViewTimer()
        optionContainer?.visibility = View.VISIBLE
        when (option) {
            OPTION_SPEED -> optionAdapter?.setData(
                OPTION_SPEED,
                speedData,
                mIfCurrentIsFullscreen
            )
            OPTION_RESOLUTION -> optionAdapter?.setData(
                OPTION_RESOLUTION,
                urlList,
                mIfCurrentIsFullscreen
            )
        }
    }

    private fun dismissOptionView() {
        optionContainer?.visibility = View.GONE
        startDismissControlViewTimer()
    }

    /**
     * Ignored when the same index is chosen or before the state reaches playing. Otherwise the old
     * player is released and the new URL is set up 500 ms later with the same cache settings,
     * seeking back to where playback was. Example: at 42,000 ms, choosing index 2 restarts
     * urlList[2] at 42,000 ms.
     */
    private fun switchResolution(position: Int) {
        if (sourcePosition == position || mCurrentState < CURRENT_STATE_PLAYING) {
            return
        }
        sourcePosition = position
        curResulotion = urlList[position].subContent
        val newUrl = urlList[position].value as String

        onVideoPause()

        // Kept in a local so the delayed block uses the position at the moment of switching, not
        // what mCurrentPosition holds 500 ms later.
        val currentPosition = mCurrentPosition
        gsyVideoManager.releaseMediaPlayer()
        cancelProgressTimer()
        hideAllWidget()
        postDelayed({
            setUp(newUrl, mCache, mCachePath, mTitle)
            setSeekOnStart(currentPosition)

            startPlayLogic()

            // Repeated after starting so the new source begins with the progress timer stopped and
            // controls hidden, as before the delay.
            cancelProgressTimer()
            hideAllWidget()
        }, 500)
        // The label, the panel and the callback are updated at once, before the delayed restart
        // has run.
        btnResolution?.text = urlList[position].content
        dismissOptionView()
        actionCallBack?.onResolutionSelected(curResulotion)
    }

    private fun getDefaultSpeedData(): MutableList<VideoOptionBean> = mutableListOf(
        VideoOptionBean(value = 0.5F, content = "0.5X"),
        VideoOptionBean(value = 1F, content = "1X", subContent = "", isChecked = true),
        VideoOptionBean(value = 1.25F, content = "1.25X"),
        VideoOptionBean(value = 1.5F, content = "1.5X"),
        VideoOptionBean(value = 2F, content = "2X")
    )

    override fun getLayoutId(): Int = R.layout.layout_jiuji_video_player

    /**
     * Toggles the lock. Unlocking hides the left lock button and restores rotation according to
     * isRotateViewAuto. Locking shows it, turns off rotation and hides all controls. Either way
     * the new state goes to actionCallBack.
     */
    override fun lockTouchLogic() {
        if (mLockCurScreen) {
            btnLockLeft?.visibility = View.GONE
            mLockScreen.setImageResource(R.drawable.ic_jiuji_video_unlock)
            mOrientationUtils?.isEnable = isRotateViewAuto
            mLockCurScreen = false
        } else {
            btnLockLeft?.visibility = View.VISIBLE
            mLockScreen.setImageResource(R.drawable.ic_jiuji_video_lock)
            mLockCurScreen = true
            mOrientationUtils?.isEnable = false
            hideAllWidget()
        }

        actionCallBack?.onLockScreen(mLockCurScreen)
    }

    /**
     * Clearing lastUnPlugTime means a headphone plug-in after the user presses play or pause never
     * auto-resumes. From pause, this branch resumes through the manager directly: it notifies the
     * resume callback, asks for audio focus if not held and not set to release on loss, and sets
     * the playing state even if start threw.
     */
    override fun clickStartIcon() {
        lastUnPlugTime = 0
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + resources.getString(R.string.no_url))
        } else {
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                if ((mVideoAllCallBack != null) && isCurrentMediaListener) {
                    if (mIfCurrentIsFullscreen) {
                        Debuger.printfLog("onClickResumeFullscreen")
                        mVideoAllCallBack?.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        Debuger.printfLog("onClickResume")
                        mVideoAllCallBack?.onClickResume(mOriginUrl, mTitle, this);
                    }
                }
                if (!mHadPlay && !mStartAfterPrepared) {
                    startAfterPrepared()
                }
                try {
                    gsyVideoManager.start()
                    if (mAudioManager != null && !mReleaseWhenLossAudio && !hasAudioFocus) {
                        mAudioManager.requestAudioFocus(
                            onAudioFocusChangeListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setStateAndUi(CURRENT_STATE_PLAYING)
            } else {
                super.clickStartIcon()
            }
        }
    }

    /**
     * In error state the top bar stays visible only in full screen.
     */
    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mTopContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
    }

    /**
     * 更新开始按钮显示状态
     */
    override fun updateStartImage() {
        // First resets to defaults: next and error hidden, big start shown, small start showing
        // the play icon. Then each state overrides this. Example: after enableNextVideo(true,
        // true), completion shows the big next button; after enableNextVideo(false, true) only the
        // small one remains.
        btnBigNext?.visibility = View.GONE
        errorContainer?.visibility = View.GONE
        mStartButton?.visibility = View.VISIBLE
        btnSmallStart?.setImageResource(R.drawable.ic_jiuji_player_start_white)
        when (mCurrentState) {
            CURRENT_STATE_PLAYING, CURRENT_STATE_PLAYING_BUFFERING_START -> {
                btnSmallStart?.setImageResource(R.drawable.ic_jiuji_player_stop_white)
                mStartButton?.visibility = View.GONE
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                btnSmallStart?.setImageResource(R.drawable.ic_jiuji_video_restart_small)
                setViewVisibility(btnBigNext, isSmallNextEnabled && isSmallNextAlwaysVisible)
            }
            CURRENT_STATE_ERROR -> {
                btnSmallStart?.setImageResource(R.drawable.ic_jiuji_player_start_white)
                errorContainer?.visibility = View.VISIBLE
                mStartButton?.visibility = View.GONE
            }
        }
        // The big start icon follows the state; a start view that is not an ImageView is left to
        // the base class.
        if (mStartButton is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> (mStartButton as ImageView).setImageResource(R.drawable.ic_jiuji_video_pause)
                CURRENT_STATE_AUTO_COMPLETE -> (mStartButton as ImageView).setImageResource(R.drawable.ic_jiuji_video_restart)
                CURRENT_STATE_ERROR -> (mStartButton as ImageView).setImageResource(R.drawable.ic_jiuji_video_error)
                else -> (mStartButton as ImageView).setImageResource(R.drawable.ic_jiuji_video_play_big)
            }
        } else {
            super.updateStartImage()
        }
    }

    /**
     * Also hides the two overlays this player adds.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        btnBigNext?.visibility = GONE
        errorContainer?.visibility = GONE
    }

    /**
     * 重写单击UI逻辑
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        // In locked full screen with locking enabled, a tap only toggles the lock icons and shows
        // no other controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            if (mLockScreen?.visibility == View.VISIBLE) {
                setViewShowState(mLockScreen, GONE)
            } else {
                setViewShowState(mLockScreen, VISIBLE)
            }
            return
        }
        super.onClickUiToggle(e)
    }

    /**
     * 复制参数
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        // Both players must be of this class. The source's panel and dialogs are closed first. The
        // target then gets the thumbnail, lists, callback, next-button flags, icons and
        // orientation layout. The base copy runs last.
        val sf = from as JiujiDetailVideoPlayer?
        val st = to as JiujiDetailVideoPlayer?
        sf?.let {
            sf.optionContainer?.visibility = View.GONE
            it.clearThumbImageView()
            it.dialogWifiConfirm?.dismiss()
            it.mProgressDialog?.dismiss()
            it.mBrightnessDialog?.dismiss()
            it.mVolumeDialog?.dismiss();
            st?.setThumbImageView(it.thumbImageView)
            st?.setSpeedOption(it.speedData)
            // setUrlList rather than setUpUrlList, so the target gets the list and label without
            // starting playback.
            st?.setUrlList(it.urlList)
            st?.actionCallBack = it.actionCallBack
            st?.enableNextVideo(it.isSmallNextAlwaysVisible, it.isSmallNextEnabled)
            st?.updateStartImage()
            st?.updateViewByOrientation()
            st?.lastUnPlugTime = it.lastUnPlugTime
            st?.mNeedLockFull = it.mNeedLockFull
            st?.hasAudioFocus = it.hasAudioFocus
            st?.onAudioFocusChangeListener = it.onAudioFocusChangeListener
            // The source drops the listener so only the target holds it.
            it.onAudioFocusChangeListener = null
        }

        super.cloneParams(from, to)
    }

    /**
     * Full screen uses 56/30 dp buttons, a 44 dp next margin and padding, and 14 sp text. Normal
     * view uses 48/28 dp, 36 dp and no padding, with 12 sp text; time labels are 2 sp smaller in
     * both. In full screen the splitter is hidden and the progress bar sits between current and
     * total; in normal view the bar runs from the bottom bar's left edge to the current time.
     */
    private fun updateViewByOrientation() {
        val lpTime = mCurrentTimeTextView.layoutParams as ConstraintLayout.LayoutParams
        val lpProgress = mProgressBar.layoutParams as ConstraintLayout.LayoutParams
        val tvSplitter = findViewById<View>(R.id.tv_time_splitter)
        val playSize: Int
        val smallPlaySize: Int
        val bigNextMargin: Int
        val containerPadding: Int
        val textSize: Float
        if (mIfCurrentIsFullscreen) {
            playSize = CommonUtil.dip2px(context, 56F)
            smallPlaySize = CommonUtil.dip2px(context, 30F)
            bigNextMargin = CommonUtil.dip2px(context, 44F)
            containerPadding = CommonUtil.dip2px(context, 44F)
            textSize = 14F

            mTopContainer.setBackgroundResource(R.drawable.video_title_bg)

            mCurrentTimeTextView.gravity = Gravity.RIGHT
            lpTime.rightToLeft = ConstraintLayout.LayoutParams.UNSET
            lpTime.leftToLeft = R.id.layout_bottom
            tvSplitter.visibility = View.GONE

            lpProgress.leftToLeft = ConstraintLayout.LayoutParams.UNSET
            lpProgress.rightToLeft = R.id.total
            lpProgress.leftToRight = R.id.current
        } else {
            playSize = CommonUtil.dip2px(context, 48F)
            smallPlaySize = CommonUtil.dip2px(context, 28F)
            bigNextMargin = CommonUtil.dip2px(context, 36F)
            containerPadding = 0
            textSize = 12F

            mTopContainer.background = null

            mCurrentTimeTextView.gravity = Gravity.LEFT
            lpTime.rightToLeft = R.id.total
            lpTime.leftToLeft = ConstraintLayout.LayoutParams.UNSET
            tvSplitter.visibility = View.VISIBLE

            lpProgress.leftToLeft = R.id.layout_bottom
            lpProgress.rightToLeft = R.id.current
            lpProgress.leftToRight = ConstraintLayout.LayoutParams.UNSET
        }
        setViewSize(mStartButton, playSize)
        setViewSize(btnBigNext, playSize)
        setViewSize(btnSmallStart, smallPlaySize)
        setViewSize(btnSmallNext, smallPlaySize)
        setViewSize(fullscreenButton, smallPlaySize)
        (btnBigNext?.layoutParams as LinearLayout.LayoutParams).leftMargin = bigNextMargin
        btnSpeed?.setTextSize(textSize)
        btnResolution?.setTextSize(textSize)
        mCurrentTimeTextView?.setTextSize(textSize - 2F)
        mTotalTimeTextView?.setTextSize(textSize - 2F)
        mBottomContainer?.setPadding(containerPadding, 0, containerPadding, 0)
        mTopContainer?.setPadding(containerPadding, 0, containerPadding, 0)
    }

    /**
     * Edits the existing layout params in place; a view without params is skipped.
     */
    private fun setViewSize(v: View?, size: Int) {
        val params = v?.layoutParams
        params?.width = size
        params?.height = size
    }

    /**
     * These views skip the base player's touch handling; returning false leaves the event
     * unconsumed so their click listeners fire.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean =
        when (v?.id) {
            R.id.layout_option,
            R.id.layout_error,
            R.id.iv_big_next,
            R.id.btn_next,
            R.id.btn_speed,
            R.id.btn_resolution -> false
            else -> super.onTouch(v, event)
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_error -> {
                clickStartIcon()
            }
            R.id.btn_small_start -> {
                clickStartIcon()
            }
            R.id.btn_next,
            R.id.iv_big_next -> {
                actionCallBack?.onNextVideo()
            }
            R.id.btn_speed -> {
                popupOptionView(OPTION_SPEED)
            }
            R.id.btn_resolution -> {
                popupOptionView(OPTION_RESOLUTION)
            }
            R.id.layout_option -> {
                dismissOptionView()
            }
            R.id.lock_screen_left -> {
                // Locking is ignored in error and completion states; otherwise the lock listener
                // gets the new state after the toggle.
                if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR
                    || mCurrentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    return
                }
                lockTouchLogic()
                mLockClickListener?.onClick(v, mLockCurScreen)
            }

            else -> super.onClick(v)
        }
    }

    /**
     * 重写以便控制View展示与隐藏
     */
    override fun setViewShowState(view: View, visibility: Int) {
        // The left lock button follows the right lock icon, but only while the screen is locked.
        if (view === mLockScreen) {
            if (visibility == GONE) {
                btnLockLeft?.visibility = GONE
            } else {
                btnLockLeft?.visibility = if (mLockCurScreen) visibility else GONE
            }
        }
        super.setViewShowState(view, visibility)
    }

    private fun setViewVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * After the audio-focus gain callback, a paused video resumes only if the activity is in the
     * foreground.
     */
    override fun onGankAudio() {
        super.onGankAudio()
        if (getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE && CommonUtil.isForeground(activityContext)) {
            onVideoResume()
        }
    }

    /**
     * 隐藏重播按钮/下一个视频按钮
     */
    fun hideRestartAndNextBtn() {
        // Hides the replay and next buttons without changing the player state.
        btnBigNext?.visibility = GONE
        mStartButton?.visibility = GONE
    }

    /**
     * 联动滚动ScrollView
     */
    fun setLinkScroll(linkScroll: Boolean) {
        isLinkScroll = linkScroll
    }

    /**
     * Runs on every intercept check, so ancestors cannot take touch events from the inline player.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isLinkScroll && !this@JiujiDetailVideoPlayer.isIfCurrentIsFullscreen) {
            getParent().requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so this must pair with exactly one registration.
     */
    override fun release() {
        context.unregisterReceiver(headsetPlugReceiver)
        super.release()
    }

    /**
     * Implemented by the host to react to lock changes, next-video taps and resolution choices.
     */
    interface ActionCallBack {
        fun onLockScreen(lock: Boolean)
        fun onNextVideo()
        fun onResolutionSelected(resolution: String?)
    }

    /**
     * Option ids sent to the adapter with each list and returned through onItemChecked.
     */
    companion object {
        val OPTION_SPEED = 1
        val OPTION_RESOLUTION = 2
    }
}
