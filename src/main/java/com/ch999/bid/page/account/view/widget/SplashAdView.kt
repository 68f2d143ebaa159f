/*
 * Shows a splash ad as either a video or an image, with a skip control and an optional click area.
 * The host calls setOnAdEndListener, then showSplashAdView. When the media is ready, the code
 * shows the controls and starts an RxJava countdown and looping animations. The listener gets true
 * for a click on the ad. It gets false for a skip, the end of the countdown, or any failure.
 * finishEvent stops the countdown, pauses the video and cancels the animations. releaseResource
 * does the same work but releases the player instead of pausing it, and the host calls it when the
 * view goes away.
 */
package com.ch999.bid.page.account.view.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.transition.Transition
import com.ch999.bid.databinding.LayoutSplashImageAdBinding
import com.gardevex.mylib.Tools.Tools
import com.gardevex.mylib.utils.AsynImageUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URI
import java.util.concurrent.TimeUnit

class SplashAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is set once in init and never cleared here, so mViewBinding only throws if it is read
     * before inflation.
     */
    private var _binding: LayoutSplashImageAdBinding? = null

    private val mViewBinding: LayoutSplashImageAdBinding
        get() = _binding!!

    // 外部广告click、end回调
    private var mAdEndListener: ((isClick: Boolean) -> Unit)? = null
    /**
     * This is held so that a new countdown, finishEvent or releaseResource can stop the running
     * one. Stopping it also keeps onComplete from reporting a second end.
     */
    private var mCountDownDisposable: Disposable? = null

    // 素材展示倒计时(秒)
    private var mCountDownTime = 0
    /**
     * Both animators are kept only so cancelAnim can stop them early.
     */
    private var mAnimatorSet: AnimatorSet? = null
    private var mTranslationX: ObjectAnimator? = null

    /**
     * When true, the click area stays hidden and its pulse animation is skipped.
     */
    private var mIsEmptyLink = true

    init {
        _binding = LayoutSplashImageAdBinding.inflate(LayoutInflater.from(context), this, true)

        mViewBinding.adImageIv.visibility = View.GONE
        mViewBinding.adVideoContainer.visibility = View.GONE

        // The skip control and the click area stay hidden until the image loads or the video is
        // prepared.
        showOrHideControl(false, true)

        initListener()
    }

    /**
     * Set this before showSplashAdView. A missing or invalid URL reports false during that call.
     */
    fun setOnAdEndListener(listener: (isClick: Boolean) -> Unit) {
        mAdEndListener = listener
    }

    private fun initListener() {
        mViewBinding.adEventLayout.setOnClickListener {
            mAdEndListener?.invoke(true)
            // Finishing here disposes the countdown, so its onComplete cannot report a second end
            // after the click.
            finishEvent()
        }

        mViewBinding.skipLayout.setOnClickListener {
            mAdEndListener?.invoke(false)
            finishEvent()
        }
    }

    // 跳过作为常显项，跟随显示
    private fun showOrHideControl(isShow: Boolean, isEmptyLink: Boolean) {
        if (isEmptyLink) {
            mViewBinding.adEventBgView.visibility = View.GONE
            mViewBinding.adEventLayout.visibility = View.GONE
        } else {
            mViewBinding.adEventBgView.visibility = View.VISIBLE
            mViewBinding.adEventLayout.visibility = View.VISIBLE
        }
        mViewBinding.skipLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showSplashAdView(imageUrl: String?, videoUrl: String?, countDownTime: Int, isEmptyLink: Boolean) {
        // Video is tried only on Wi-Fi. For example, if there is a video URL but no Wi-Fi and the
        // image URL is non-blank, the image is shown. If both URLs are blank, false is reported at
        // once.
        if (!videoUrl.isNullOrBlank() && Tools.isWifi(context)) {
            showVideoAd(videoUrl, countDownTime, isEmptyLink)
        } else if (!imageUrl.isNullOrBlank()) {
            showImgAd(imageUrl, countDownTime, isEmptyLink)
        } else {
            mAdEndListener?.invoke(false)
        }
    }

    private fun showImgAd(imageUrl: String, countDownTime: Int, isEmptyLink: Boolean) {
        if (!isValidUrl(imageUrl)) {
            mAdEndListener?.invoke(false)
            return
        }
        // The countdown time is stored because startAnim reads it to size the repeat count.
        mCountDownTime = countDownTime
        mIsEmptyLink = isEmptyLink
        AsynImageUtil.display(imageUrl, mViewBinding.adImageIv, object : AsynImageUtil.SimpleTarget<Drawable>() {
            // The controls, countdown and animation start only once the image has loaded. A load
            // that fails ends the ad as not clicked, as a skip does.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                mViewBinding.adImageIv.visibility = VISIBLE
                showOrHideControl(true, isEmptyLink)
                startCountDown(countDownTime)
                startAnim()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                mAdEndListener?.invoke(false)
                finishEvent()
            }
        })
    }

    private fun showVideoAd(videoUrl: String, countDownTime: Int, isEmptyLink: Boolean) {
        if (!isValidUrl(videoUrl)) {
            mAdEndListener?.invoke(false)
            return
        }

        mCountDownTime = countDownTime
        mIsEmptyLink = isEmptyLink
        // The player becomes visible right away, but the controls and the countdown wait for
        // onPrepared.
        mViewBinding.videoPlayer.visibility = View.VISIBLE
        mViewBinding.videoPlayer.setUp(videoUrl, false, "")
        mViewBinding.videoPlayer.startPlayLogic()

        mViewBinding.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                showOrHideControl(true, isEmptyLink)
                startCountDown(countDownTime)
                startAnim()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
            }

            // A playback error ends the ad as not clicked and stops the countdown and the
            // animations.
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                mAdEndListener?.invoke(false)
                finishEvent()
            }
        })
    }

    fun isValidUrl(urlStr: String): Boolean {
        if (urlStr.isBlank()) return false
        try {
            val uri = URI(urlStr)
            return !uri.scheme.isNullOrBlank() && !uri.host.isNullOrBlank()
        } catch (e: Exception) {
            return false
        }
    }

    private fun startCountDown(countDownTime: Int) {
        disposeCountDown()
        // This emits countdownTime + 1 values, one per second starting at once, each mapped to the
        // seconds left. For example, 3 shows 3, 2, 1, 0 over three seconds and then completes.
        // With 0, it shows 0 and completes straight away.
        Observable.intervalRange(
            0,
            countDownTime + 1L,
            0,
            1,
            TimeUnit.SECONDS
        ).map { currentVal ->
            (countDownTime - currentVal).toInt()
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    mCountDownDisposable = d
                }

                override fun onNext(currentVal: Int) {
                    mViewBinding.adSkipTv.text = "$currentVal 跳过"
                }

                // Unlike the other end paths, an error releases the player rather than only
                // pausing it.
                override fun onError(e: Throwable) {
                    mAdEndListener?.invoke(false)
                    releaseResource()
                }

                override fun onComplete() {
                    mAdEndListener?.invoke(false)
                    finishEvent()
                }
            })
    }

    private fun startAnim() {
        // This is the number of 2-second cycles that cover the countdown, rounded up. For 5
        // seconds, 5000 / 2000 = 2 with a remainder, so it becomes 3. A repeat count of 3 plays 4
        // cycles, but finishEvent cancels them when the countdown ends.
        var animCount = (mCountDownTime * 1000) / 2000
        if (((mCountDownTime * 1000) % 2000) != 0) {
            animCount += 1
        }
        mTranslationX = ObjectAnimator.ofFloat(mViewBinding.adSkipIv, "translationX", 0f, 15f, 0f).apply {
            repeatCount = animCount
            duration = 2000L
            start()
        }
        // The click area is hidden when there is no link, so its pulse is only built when a link
        // exists.
        if (mIsEmptyLink) return
        var xAnim = ObjectAnimator.ofFloat(mViewBinding.adEventBgView, "scaleX", 1f, 1.07f, 1f).apply {
            repeatCount = animCount
        }
        var yAnim = ObjectAnimator.ofFloat(mViewBinding.adEventBgView, "scaleY", 1f, 1.3f, 1f).apply {
            repeatCount = animCount
        }
        var alphaAnim = ObjectAnimator.ofFloat(mViewBinding.adEventBgView, "alpha", 1f, 0.5f, 1f).apply {
            repeatCount = animCount
        }
        mAnimatorSet = AnimatorSet().apply {
            // A duration set on an AnimatorSet applies to all its children, so each pulse lasts 2
            // seconds.
            duration = 2000L
            play(xAnim).with(yAnim).with(alphaAnim)
            start()
        }
    }

    private fun releasePlayer() {
        // The callback is removed first, so releasing the player cannot trigger onPlayError and a
        // second end report.
        mViewBinding.videoPlayer.setVideoAllCallBack(null)
        // This undoes the show type set in AdControlVideo.init.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        GSYVideoManager.releaseAllVideos()
    }

    private fun disposeCountDown() {
        if (null != mCountDownDisposable && !mCountDownDisposable!!.isDisposed) {
            mCountDownDisposable!!.dispose()
        }
        mCountDownDisposable = null
    }

    private fun cancelAnim() {
        mAnimatorSet?.cancel()
        mAnimatorSet = null
        mTranslationX?.cancel()
        mTranslationX = null
    }

    private fun pausePlayer() {
        // For an image ad the player stays hidden, so this does nothing.
        if (mViewBinding.videoPlayer.visibility == View.VISIBLE && mViewBinding.videoPlayer.isInPlayingState) {
            mViewBinding.videoPlayer.onVideoPause()
        }
    }

    private fun finishEvent() {
        disposeCountDown()
        pausePlayer()
        cancelAnim()
    }

    fun releaseResource() {
        disposeCountDown()
        releasePlayer()
        cancelAnim()
    }
}
