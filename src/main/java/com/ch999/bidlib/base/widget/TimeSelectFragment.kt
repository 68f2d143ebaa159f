/*
 * Lets the user pick a start and an end time from a bottom wheel picker, then hands both strings
 * to timeCallback when confirm is pressed. Clicking a row sets isStartTime, and chooseDate builds
 * a new picker whose result fills the field that flag names. Once both strings are filled,
 * timeSwitch swaps them so start is never later than end. Reset clears both strings and labels,
 * while the close view only fires closeCallback. setTimeScope affects only pickers built after it
 * is called.
 */
package com.ch999.bidlib.base.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.ch999.baseres.BaseFragment
import com.ch999.bidlib.R
import com.ch999.bidlib.databinding.BidTimeSelectLayoutBinding

import java.text.SimpleDateFormat

class TimeSelectFragment : BaseFragment() {
    private var _binding: BidTimeSelectLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val dataBinding get() = _binding!!

    var closeCallback :(() -> Unit)? = null
    /**
     * Gets start then end, each "yyyy-MM-dd HH:mm:ss", or empty if that side was never chosen or
     * was reset.
     */
    var timeCallback: ((String,String) -> Unit)? = null

    /**
     * A new picker replaces this one on every row click, so confirm dismisses only the most
     * recently built picker.
     */
    private var builder: TimePickerView? = null

    /**
     * Six flags passed to setType whenever a picker is built; the sixth is off by default.
     */
    private var selectScope = booleanArrayOf(true, true ,true ,true ,true ,false)
    /**
     * Set by the clicked row and read later inside the picker callback to decide which field
     * receives the date.
     */
    private var isStartTime = true
    private var startTime = ""
    private var endTime = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BidTimeSelectLayoutBinding.inflate(inflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    fun setTimeScope(scope:BooleanArray) {
        selectScope = scope
    }

    private fun initListener() {
        dataBinding.startLayout.setOnClickListener {
            isStartTime = true
            chooseDate()
        }
        dataBinding.endLayout.setOnClickListener {
            isStartTime = false
            chooseDate()
        }
        dataBinding.bidResetBtn.setOnClickListener {
            dataBinding.tvStartTime.text = "开始时间"
            dataBinding.tvEndTime.text = "结束时间"
            startTime = ""
            endTime = ""
        }
        dataBinding.bidConfirmBtn.setOnClickListener {
            builder?.dismiss()
            timeCallback?.invoke(startTime, endTime)
        }
        dataBinding.closeView.setOnClickListener {
            closeCallback?.invoke()
        }
    }

    private fun chooseDate() {
        builder = TimePickerBuilder(this.requireContext()) { date, v ->
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            if (isStartTime) {
                startTime = sdf.format(date)
                dataBinding.tvStartTime.text = startTime
                dataBinding.tvStartTime.setTextColor(ColorUtils.getColor(R.color.bid_ffad3e))
                // The order check runs only once the other side has a value, so a single chosen
                // time is never compared.
                if (endTime.isNotEmpty()) timeSwitch()
            } else {
                endTime = sdf.format(date)
                dataBinding.tvEndTime.text = endTime
                dataBinding.tvEndTime.setTextColor(ColorUtils.getColor(R.color.bid_ffad3e))
                if (startTime.isNotEmpty()) timeSwitch()
            }
        }
            .setType(selectScope)// 可设置年月日时分，例如只显示：年月日、时分 ，默认全部显示
            .isCyclic(false)//是否循环滚动
            .setOutSideCancelable(true)// 点击外部dismiss
            .setLineSpacingMultiplier(2.5f)
            .setTitleText("")// 标题
            .setTitleSize(15)// 字体大小
            .setSubCalSize(15)
            .setTitleBgColor(ContextCompat.getColor(this.requireContext(), R.color.transparent))
            .setContentTextSize(15)
            .setCancelColor(ContextCompat.getColor(this.requireContext(), R.color.dark))
            .setSubmitColor(ContextCompat.getColor(this.requireContext(), R.color.dark))
            .build()
        // Gives the picker's first content child a rounded bottom-sheet background; the safe calls
        // skip this when any part is null.
        builder?.dialogContainerLayout?.getChildAt(0)
            ?.setBackgroundResource(R.drawable.bg_bottom_dialog_corner)
        builder?.show()
    }

    /**
     * If end precedes start, for example start 10:00 and end 09:00, the strings are swapped so
     * start shows 09:00 and end shows 10:00; both labels are then rewritten.
     */
    private fun timeSwitch() {
        // 1000 = seconds unit for TimeUtils
        val startT = TimeUtils.getMillis(startTime, 1, 1000)
        val endT = TimeUtils.getMillis(endTime, 1, 1000)
        if (endT < startT) {
            val temp = startTime
            startTime = endTime
            endTime = temp
        }
        dataBinding.tvStartTime.text = startTime
        dataBinding.tvEndTime.text = endTime
    }
}
