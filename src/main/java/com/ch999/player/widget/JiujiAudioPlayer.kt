/*
 * An audio-only player built on GSYVideoPlayer's StandardGSYVideoPlayer. It uses its own layout,
 * keeps its controls on screen, and adds a cover image, an animated voice wave, skip-back and
 * skip-forward buttons, and a playback-speed selector. init finds the views, wires touch and click
 * handling, sets up the wave and fills the speed RadioGroup from speedData. The group's listener
 * matches the checked button back to its list entry by child index, so the list and the group's
 * children must stay in the same order. Callers load a cover with loadCoverImage, may replace the
 * speeds with setSpeedOption, and then call prepareAudio.
 */
package com.ch999.player.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ch999.player.R
import com.ch999.player.bean.VideoOptionBean
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import me.xfans.lib.voicewaveview.VoiceWaveView
import me.xfans.lib.voicewaveview.WaveMode

open class JiujiAudioPlayer : StandardGSYVideoPlayer {
    private var coverImage: ImageView? = null
    private var audioWave: VoiceWaveView? = null
    private var defaultRes = 0
    private var coverOriginUrl: String? = null
    private var rgSpeed: RadioGroup? = null
    private var ivBackWards: ImageView? = null
    private var ivForwards: ImageView? = null
    /**
     * Skip distance in seconds, converted to milliseconds in onClick.
     */
    private var speedIncrease = 15

    /**
     * Backs the speed buttons one-to-one by position; setSpeedOption refills this same list rather
     * than replacing it.
     */
    private var speedData: MutableList<VideoOptionBean>? = null

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        coverImage = findViewById(R.id.thumbImage)
        audioWave = findViewById(R.id.vwv_jiuji_audio_wave)
        ivBackWards = findViewById(R.id.iv_jiuji_audio_backward)
        ivForwards = findViewById(R.id.iv_jiuji_audio_forward)
        rgSpeed = findViewById(R.id.rg_jiuji_audio_speed)
        ivBackWards?.setOnTouchListener(this)
        ivForwards?.setOnTouchListener(this)
        ivBackWards?.setOnClickListener(this)
        ivForwards?.setOnClickListener(this)
        setNeedShowWifiTip(false)
        initWave()
        speedData = getDefaultSpeedData()
        // The buttons are built before the listener is attached, so the default checked entry does
        // not trigger selectSpeed during init.
        initRadioGroup()
        rgSpeed?.setOnCheckedChangeListener { group, checkedId ->
            val count = group.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val view = group.getChildAt(i)
                    // RadioGroup gives generated ids to buttons added without one, and those are
                    // the ids matched here. Checking the third button gives index 2, which is x1.5
                    // in the default list and leads to setSpeed(1.5f).
                    if (view.id == checkedId) {
                        speedData?.get(i)?.apply {
                            selectSpeed(this)
                        }
                        break
                    }
                }
            }
        }
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1
                    || mCurrentState == 0
                    || mCurrentState == 7)
        ) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    private fun initWave() {
        audioWave?.waveMode = WaveMode.UP_DOWN_RANDOM
        audioWave?.lineWidth = CommonUtil.dip2px(mContext, 2f)
        audioWave?.lineSpace = CommonUtil.dip2px(mContext, 1f)
        audioWave?.duration = 200L
        audioWave?.lineColor = Color.parseColor("#FFFFFF")
        audioWave?.removeAll()
        // Adds 20 bars, each with the value 100.
        for (index in 0..19) {
            audioWave?.addBody(100)
        }
    }

    private fun initRadioGroup() {
        val padding = CommonUtil.dip2px(mContext, 12f)
        rgSpeed?.removeAllViews()
        speedData?.forEach {
            val radioButton = RadioButton(context)
            radioButton.setPadding(padding, padding, padding, padding)
            radioButton.setButtonDrawable(null)
            radioButton.text = it.content
            radioButton.setTextColor(context.resources.getColorStateList(R.color.color_jiuji_blue_or_grey))
            rgSpeed?.addView(radioButton)
            // Checking the button after it joins the group lets the group record it. Once the
            // listener is attached, as in setSpeedOption, this also fires selectSpeed.
            radioButton.isChecked = it.isChecked
        }
    }

    private fun getDefaultSpeedData(): MutableList<VideoOptionBean> {
        val data = mutableListOf<VideoOptionBean>()
        data.add(VideoOptionBean("x0.5", 0.5f))
        data.add(VideoOptionBean("x1", 1f, isChecked = true))
        data.add(VideoOptionBean("x1.5", 1.5f))
        data.add(VideoOptionBean("x2", 2f))
        return data
    }

    private fun selectSpeed(item: VideoOptionBean) {
        // Every value reaching here must be a Float, or this cast throws; this includes lists
        // passed to setSpeedOption.
        val value = item.value as Float
        // Returns early when the speed is unchanged, so re-checking the current speed does not
        // call setSpeed.
        if (value == getSpeed()) return
        item.isChecked = true
        setSpeed(value)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_jiuji_audio_player
    }

    /**
     * Left empty so the base player's hide logic never hides this player's controls.
     */
    override fun hideAllWidget() {}

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // Starts the wave animation together with the stop icon when the state is 2, and stops
            // it in every other state.
            if (mCurrentState == 2) {
                audioWave?.start()
                imageView.setImageResource(R.drawable.ic_jiuji_player_stop_white)
            } else {
                audioWave?.stop()
                imageView.setImageResource(R.drawable.ic_jiuji_player_start_white)
            }
        } else {
            super.updateStartImage()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val id = v?.id
        // Returning false leaves the event unconsumed, so the skip buttons still receive their
        // clicks.
        return if (id == R.id.iv_jiuji_audio_backward || id == R.id.iv_jiuji_audio_forward) {
            false
        } else {
            super.onTouch(v, event)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_jiuji_audio_backward) {
            // At 40,000 ms, skipping back seeks to 25,000 ms and skipping forward seeks to 55,000
            // ms.
            seekTo(getCurrentPositionWhenPlaying() - speedIncrease * 1000L)
        } else if (id == R.id.iv_jiuji_audio_forward) {
            seekTo(getCurrentPositionWhenPlaying() + speedIncrease * 1000L)
        } else {
            super.onClick(v)
        }
    }

    /**
     * The passed visibility is ignored for these three views: the bottom bar is always shown,
     * including when the start button is the target, and the loading bar is always hidden.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        when (view) {
            mBottomContainer -> {
                mBottomContainer.visibility = View.VISIBLE
            }
            mStartButton -> {
                mBottomContainer.visibility = View.VISIBLE
            }
            mLoadingProgressBar -> {
                mLoadingProgressBar.visibility = View.INVISIBLE
            }
            else -> {
                super.setViewShowState(view, visibility)
            }
        }
    }

    override fun isShowNetConfirm(): Boolean {
        return false
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        // Before playback starts, dragging only records where playback should begin. For example,
        // progress 25 on a 200,000 ms track sets a start point of 50,000 ms. If the player is not
        // prepared, the bar snaps back to 0.
        if (!mHadPlay) {
            if (mHadPrepared && progress > 0) {
                setSeekOnStart((progress * getDuration() / 100f).toLong())
            } else {
                mProgressBar.progress = 0
            }
        }
    }

    fun loadCoverImage(url: String, res: Int) {
        coverOriginUrl = url
        defaultRes = res
        // Glide's frame takes microseconds, so a video URL shows its frame at 1 s. The same
        // resource is used as placeholder and error image, and the call throws if the layout has
        // no thumbImage view.
        Glide.with(context.applicationContext)
            .load(url)
            .apply(
                RequestOptions()
                    .frame(1000000)
                    .centerCrop()
                    .error(res)
                    .placeholder(res)
            )
            .into(coverImage!!)
    }

    fun setSpeedOption(list: List<VideoOptionBean>) {
        speedData?.clear()
        speedData?.addAll(list)
        initRadioGroup()
    }

    /**
     * JvmOverloads also gives Java callers a no-argument form that does not start after preparing.
     */
    @JvmOverloads
    fun prepareAudio(startAfterPrepared: Boolean = false) {
        setStartAfterPrepared(startAfterPrepared)
        isShowDragProgressTextOnSeekBar = true
        startPrepare()
    }
}
