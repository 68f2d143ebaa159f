/*
 * Shows a refund or after-sales prompt in a rounded, tinted box, and fills a "{}" placeholder with
 * an HH:MM:SS countdown that ticks each second. setCountDown cancels any earlier countdown, parses
 * the seconds and starts an RxTimer. Each tick works out the remaining seconds and re-renders the
 * text. At one second or less it hides the view, calls mOnEndTimeListener and stops the timer.
 */
package com.ch999.bidlib.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bidbase.utils.RxTimer
import com.ch999.bidbase.view.RoundButtonDrawable
import io.reactivex.disposables.Disposable
import kotlin.math.abs

/**
 * 退货申请，售后 Item 商品列表的倒计时文本
 */
class RefundCountDownTextView : AppCompatTextView {
    /**
     * Replaced on every setCountDown, after the old one is disposed, so only one countdown updates
     * the text.
     */
    private var countDownDisble: Disposable? = null
    var mOnEndTimeListener: (() -> Unit)? = null


    /**
     * Only the XML-inflation constructor exists, so the view is meant to be declared in layouts.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val drawable = RoundButtonDrawable()
        drawable.setColor(ColorUtils.string2Int("#0FFF571A"))
        drawable.cornerRadius = SizeUtils.dp2px(4f).toFloat()
        background = drawable
    }

    /**
     * 是否显示提醒文本
     */
    fun setPromptVisibility(prompt: String, countDown: String) {
        visibility = if (prompt.isEmpty() || countDown.isEmpty())GONE else VISIBLE
    }

    /**
     * 设置提醒文本内容
     */
    fun setCountDown(countDown: String, prompt: String) {
        countDownDisble?.dispose()
        setPromptVisibility(prompt, countDown)
        // A non-numeric countDown gives null, which hides the view when the prompt has a
        // placeholder.
        val time :Int? = countDown.toIntOrNull()
        if (prompt.contains("{}")) {
            if (time != null) {
                this.text = prompt.replace("{}", secToTime(time))
                visibility = VISIBLE
                countDownDisble = RxTimer.tryTime(
                    abs(time.toLong()), 1000, object : RxTimer.RxAction {
                        override fun action(number: Long) {
                            // Remaining seconds are the start value minus the tick number; with
                            // time 5, tick 3 shows 00:00:02, and tick 4 gives 1, which hides the
                            // view and fires the end listener.
                            val minus = (time - number).toInt()
                            if (minus <= 1) {
                                visibility = GONE
                                mOnEndTimeListener?.invoke()
                                endCountDown()
                            }
                            text = prompt.replace("{}", secToTime(minus))
                        }
                    })
            } else {
                visibility = GONE
            }
        } else {
            text = prompt
        }
    }

    /**
     * 设置结束时间回调
     */
    fun setOnEndTimeListener(listnener: () -> Unit) {
        this.mOnEndTimeListener = listnener
    }

    /**
     * 取消当前的轮询
     */
    fun endCountDown() {
        // Stops the timer through RxTimer.cancel(), separate from the disposable kept in
        // countDownDisble.
        RxTimer.cancel()
    }


    /**
     * Zero or less gives 00:00:00; 125 gives 00:02:05; 3725 gives 62 minutes, so hour 1, minute 2
     * and second 5, which is 01:02:05; 100 hours or more is capped at 99:59:59.
     */
    private fun secToTime(time: Int): String {
        var timeStr: String
        var hour = 0
        var minute = 0
        var second = 0
        if (time <= 0) return "00:00:00" else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                if (hour > 99) return "99:59:59"
                minute %= 60
                second = time - hour * 3600 - minute * 60
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    /**
     * Values 0 to 9 get a leading zero; other values are printed unchanged.
     */
    private fun unitFormat(i: Int): String {
        var retStr: String? = null
        if (i >= 0 && i < 10) retStr = "0$i" else retStr = "" + i
        return retStr
    }

}
