/*
 * Shows a dialog for picking a start day and an end day, with an embedded wheel picker that edits
 * whichever day is selected. Both days start as the first day of the current month and today, and
 * they are kept as yyyy-MM-dd strings. Tapping the start or end label switches which string the
 * picker writes into. Confirm checks that both days are set, in order and at most 31 days apart
 * inclusive, then passes them to timeCallback. The dialog stays open until dismiss is called.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.ch999.bidbase.R
import com.ch999.bidbase.databinding.DialogTimeFilterBinding
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.lib.common.extension.getDp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BidTimeFilterDialog(
    val context: Context,
    val setRangDateStr: String? = null
) {
    var userKey: String? = null
    /**
     * Receives the start and end days as yyyy-MM-dd strings, only after confirmTime's checks pass.
     */
    var timeCallback: ((String, String) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    private val binding: DialogTimeFilterBinding = DialogTimeFilterBinding.inflate(LayoutInflater.from(context))
    private val dialog: MDCoustomDialog = MDCoustomDialog(context)
    private val formatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }
    /**
     * First accessed in initView, after init has set startTime and endTime, so the starting wheel
     * position comes from the selected field. Every wheel change is formatted and written straight
     * into the selected field and its label, with no separate confirm step.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(this@BidTimeFilterDialog.context) { _, _ ->  }
            .setTimeSelectChangeListener {
                val time = formatter.format(it)
                if (isStartTime) {
                    startTime = time
                    binding.rbStartTime.text = startTime
                    binding.rbStartTime.typeface = Typeface.DEFAULT_BOLD
                } else {
                    endTime = time
                    binding.rbEndTime.text = endTime
                    binding.rbEndTime.typeface = Typeface.DEFAULT_BOLD
                }
            }
            .setLayoutRes(R.layout.pickerview_custom_time) {   }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(getRangDateCalendar(), Calendar.getInstance())
            .setContentTextSize(20)
            .setOutSideCancelable(false)
            .setDate(getCalendar(if (isStartTime) startTime else endTime))
            .isDialog(false)
            .setBgColor(Color.TRANSPARENT)
            .setDividerColor(Color.TRANSPARENT)
            .setDecorView(binding.flTimePicker as ViewGroup)
            .build()
    }
    private val colorYellow: Int = ColorUtils.getColor(R.color.bid_c_ffa10e)
    private val colorDark: Int = ColorUtils.getColor(R.color.bid_c_171a1d)
    private val colorGrey: Int = ColorUtils.getColor(R.color.color_grey_999999)
    private var startTime: String = ""
    private var endTime: String = ""
    private var isStartTime: Boolean = true
    private var downloadIng: Boolean = false

    /**
     * startTime and endTime must be assigned before initView runs, because initView forces the
     * lazy picker, which reads them for its starting date.
     */
    init {
        startTime = formatter.format(Calendar.getInstance().apply {
            this.set(Calendar.DAY_OF_MONTH, 1)
        }.time)
        endTime = formatter.format(Calendar.getInstance().time)
        initView()
        initListener()
    }

    /**
     * Reads the first ten characters of setRangDateStr as year-month-day and subtracts one from
     * the month, because Calendar months start at 0. A null, empty, too-short or non-numeric value
     * falls back to the fixed year-2000 start.
     */
    private fun getRangDateCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        setRangDateStr?.takeIf { it.isNotEmpty() }?.let {
            try {
                val times = it.substring(0, 10).split("-")
                calendar.set(times[0].toInt(), times[1].toInt() - 1, times[2].toInt())
            } catch (_: Exception) {
                calendar.set(2000, 0, 1)
            }
        } ?: calendar.set(2000, 0, 1)
        return calendar
    }

    private fun initView() {
        binding.rbStartTime.text = startTime
        binding.rbEndTime.text = endTime
        setTimeFontStyle()
        dialog.setCustomView(binding.root)
        dialog.setDialog_height(460.getDp())
        dialog.setBackgroundColor(Color.TRANSPARENT)
        dialog.create()
        // Widens the window to full width after create(), once the window exists.
        dialog.dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
        timePicker.show()
    }

    private fun initListener() {
        binding.rbStartTime.setOnClickListener {
            isStartTime = true
            setTimeFontStyle()
            timePicker.setDate(getCalendar(startTime))
        }

        binding.rbEndTime.setOnClickListener {
            isStartTime = false
            setTimeFontStyle()
            timePicker.setDate(getCalendar(endTime))
        }

        binding.tvTimeFilterConfirm.setOnClickListener {
            confirmTime()
        }

        // Clears both days, so confirm refuses until new days are picked. Label colors are left
        // unchanged here.
        binding.tvTimeFilterReset.setOnClickListener {
            startTime = ""
            binding.rbStartTime.text = "开始时间"
            endTime = ""
            binding.rbEndTime.text = "结束时间"
        }


        binding.ivClose.setOnClickListener { dismiss() }
        dialog.dismiss { dismissCallback?.invoke() }
    }

    fun show() {
        timePicker.show()
        dialog.show()
    }

    fun isShowing(): Boolean {
        return dialog.isDialogShow
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * The selected field is shown bold and yellow. The other field is grey with a placeholder when
     * empty, and dark otherwise.
     */
    private fun setTimeFontStyle() {
        binding.rbStartTime.setTextColor(
            if (isStartTime) colorYellow else if (startTime.isEmpty()) colorGrey else colorDark
        )
        binding.rbEndTime.setTextColor(
            if (!isStartTime) colorYellow else if (endTime.isEmpty()) colorGrey else colorDark
        )
        binding.rbStartTime.text = if (startTime.isEmpty()) "开始时间" else startTime
        binding.rbEndTime.text = if (endTime.isEmpty()) "结束时间" else endTime
        binding.rbStartTime.typeface = if (isStartTime) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.rbEndTime.typeface = if (isStartTime) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    }

    /**
     * An empty or unparseable string yields the current time, so the picker always receives a
     * Calendar.
     */
    private fun getCalendar(date: String): Calendar {
        return if (date.isEmpty()) Calendar.getInstance()
        else runCatching {
            Calendar.getInstance().apply {
                this.time = formatter.parse(date) ?: Date()
            }
        }.getOrElse { Calendar.getInstance() }
    }

    private fun confirmTime() {
        if (downloadIng) return

        if (startTime.isEmpty()) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "开始时间不能为空", true)
            return
        }

        if (endTime.isEmpty()) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "结束时间不能为空", true)
            return
        }

        // Equal days pass. Only an end day strictly before the start day is rejected.
        if (formatter.parse(endTime).before(formatter.parse(startTime))) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "结束时间不能早于开始时间", true)
            return
        }

        // Checked after the ordering rule, so the difference here is never negative.
        if (calculateDays() > 31L) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "选择时间周期最长一个月", true)
            return
        }
        timeCallback?.invoke(startTime, endTime)
    }
    /**
     * Counts days inclusively as the whole-day difference plus one. For example, the 1st to the
     * 31st gives 30 + 1 = 31, which passes, while the 1st to the 1st of the next 31-day month
     * gives 32, which is rejected. A parse failure yields 1.
     */
    private fun calculateDays(): Long {
        return runCatching {
            1 + (formatter.parse(endTime).time - formatter.parse(startTime).time) / (24 * 60 * 60 * 1000L)
        }.getOrDefault(1L)
    }
}
