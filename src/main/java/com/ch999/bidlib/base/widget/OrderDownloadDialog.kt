/*
 * Lets the user pick an order-export date range in a full-width dialog with an embedded wheel date
 * picker, checks the range, then opens an export URL through an ACTION_VIEW intent. The range
 * starts as the first day of the current month through today. The isStartTime flag decides which
 * of startTime or endTime the picker writes to as its wheels change, and which field
 * setTimeFontStyle highlights. startDownload checks that both dates are set, in order, and at most
 * 31 days apart inclusive, then builds the URL from userKey and both dates.
 */
package com.ch999.bidlib.base.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.databinding.ItemOrderDownloadBinding
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.lib.common.extension.getDp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OrderDownloadDialog(val context: Context) {


    /**
     * Goes into the export query as the userDecode parameter, so it must be set before the
     * download button is pressed.
     */
    var userKey: String? = null
    /**
     * The active field is drawn yellow; an inactive field is dark when it has a date and grey when
     * it is empty.
     */
    private val colorYellow = ColorUtils.getColor(R.color.bid_c_ffa10e)
    private val colorDark = ColorUtils.getColor(R.color.bid_c_171a1d)
    private val colorGrey = ColorUtils.getColor(R.color.color_grey_999999)

    private val binding = ItemOrderDownloadBinding.inflate(
        LayoutInflater.from(context)
    )

    private val dialog = MDCoustomDialog(context)

    /**
     * Day-only pattern used both to display dates and to parse them back for validation; it is
     * first touched by the startTime initializer during construction.
     */
    private val formatter by lazy { SimpleDateFormat("yyyy-MM-dd") }

    /**
     * Day 1 of the current month, so the default range covers the month so far.
     */
    private var startTime = formatter
        .format(
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
            }.time)
    private var endTime = formatter.format(Calendar.getInstance().time)

    /**
     * True while the start field is selected; it routes picker changes and the highlight styling.
     */
    private var isStartTime = true


    /**
     * Built on first access from initView; the initial wheel date is read from isStartTime at that
     * moment, which is true, so it opens on startTime.
     */
    private val timePicker: TimePickerView by lazy {

        val customLayout = { v: View? ->
        }
        // Selection is taken from the scroll-change listener, not the confirm callback, so each
        // wheel move updates the current field at once; wheels show year, month and day, limited
        // to January 1 2000 through now, and are drawn inside flTimePicker instead of a separate
        // dialog.
        TimePickerBuilder(
            context
        ) { date: Date?, v: View? ->
        }.setTimeSelectChangeListener { date ->
            val formatDate = formatter.format(date)
            if (isStartTime) {
                startTime = formatDate
                binding.rbStartTime.text = startTime
                binding.rbStartTime.typeface = Typeface.DEFAULT_BOLD
            } else {
                endTime = formatDate
                binding.rbEndTime.text = endTime
                binding.rbEndTime.typeface = Typeface.DEFAULT_BOLD
            }
        }.setLayoutRes(R.layout.pickerview_custom_time, customLayout)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(
                Calendar.getInstance().apply { set(2000, 0, 1) },
                Calendar.getInstance()
            )
            .setContentTextSize(20)
            .setOutSideCancelable(false)
            .setDate(
                getCalendar(if (isStartTime) startTime else endTime)
            )
            .isDialog(false)
            .setBgColor(Color.TRANSPARENT)
            .setDividerColor(Color.TRANSPARENT)
            .setDecorView(binding.flTimePicker)
            .build()

    }

    /**
     * Property initializers above this block run first, so binding, dialog and the default dates
     * exist when initView reads them.
     */
    init {
        initView()
        initListener()
    }


    private fun initView() {
        binding.rbStartTime.text = startTime
        binding.rbEndTime.text = endTime
        // Also writes the texts again, with placeholders for empty dates.
        setTimeFontStyle()
        dialog.setCustomView(binding.root)
        dialog.setDialog_height(460.getDp())
        dialog.setBackgroundColor(Color.TRANSPARENT)
        // create() must come before dialog.dialog.window is read, or the width change below has no
        // window to apply to.
        dialog.create()
        // 弹框宽度铺满屏幕
        dialog.dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
        // Attaches the picker to flTimePicker so the wheels are already visible when the dialog
        // first opens.
        timePicker.show()
    }


    private fun initListener() {
        // Switching fields moves the wheels to that field's saved date, so later scrolling edits
        // from that date.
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
        binding.tvDownload.setOnClickListener {
            startDownload()
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
    }


    fun show() {
        timePicker.show()
        dialog.show()
    }


    private fun setTimeFontStyle() {

        binding.rbStartTime.setTextColor(
            if (isStartTime) {
                colorYellow
            } else {
                if (startTime.isNullOrEmpty()) colorGrey else colorDark
            }
        )

        binding.rbEndTime.setTextColor(
            if (!isStartTime) {
                colorYellow
            } else {
                if (endTime.isNullOrEmpty()) colorGrey else colorDark
            }
        )

        binding.rbStartTime.text =
            if (startTime.isNullOrEmpty()) "开始时间" else startTime

        binding.rbEndTime.text = if (endTime.isNullOrEmpty()) "结束时间" else endTime

        binding.rbStartTime.typeface = if (isStartTime) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        binding.rbEndTime.typeface = if (isStartTime) {
            Typeface.DEFAULT
        } else {
            Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Empty input, or text that formatter.parse cannot read (the ParseException is caught by
     * runCatching), falls back to the current time.
     */
    private fun getCalendar(date: String?): Calendar {
        return if (date.isNullOrEmpty()) {
            Calendar.getInstance()
        } else {
            runCatching {
                return@runCatching Calendar.getInstance().apply {
                    time = formatter.parse(date) ?: Date()
                }
            }.getOrDefault(Calendar.getInstance())
        }
    }


    private var downloadIng = false

    /**
     * Checks run in order and stop at the first failure with a message dialog; equal start and end
     * dates pass the ordering check.
     */
    private fun startDownload() {
        if (downloadIng) {
            return
        }
        if (startTime.isNullOrEmpty()) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "开始时间不能为空", true)
            return
        }
        if (endTime.isNullOrEmpty()) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "结束时间不能为空", true)
            return
        }
        if ((formatter.parse(endTime)).before(formatter.parse(startTime))) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "结束时间不能早于开始时间", true)
            return
        }
        if (calculateDays() > 31L) {
            BidCustomMsgDialog.showMsgDialogClickOne(context, "选择时间周期最长一个月", true)
            return
        }

        openWebDownload(downloadUrl)

    }

    /**
     * Built on each access, so it always reflects the current userKey and dates; the day-only
     * dates are widened to 00:00:00 and 23:59:59 to cover whole days.
     */
    private val downloadUrl: String
        get() {
            return "https://m.auction.example/cloudapi_nc/paimai/api/user/export/getMyOrderInfo/v1?xservicename=paimai&userDecode=$userKey&startTime=${startTime} 00:00:00&endTime=${endTime} 23:59:59"
        }

    /**
     * Counts days inclusively: the 1st to the 31st gives 30 + 1 = 31 and is allowed, while the 1st
     * to the 1st of the next 31-day month gives 32 and is rejected; if parsing fails it returns 1.
     */
    private fun calculateDays(): Long {
        return runCatching {
            val startTime = formatter.parse(startTime).time
            val endTime = formatter.parse(endTime).time
            val days = (endTime - startTime) / (1000 * 60 * 60 * 24)
            return@runCatching days + 1
        }.getOrDefault(1L)
    }

    private fun openWebDownload(url: String) {
        LogUtils.e(url)
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

}
