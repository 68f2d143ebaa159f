/*
 * Helpers for the chat kit, none of which keep state: number parsing that falls back to zero,
 * mm:ss formatting of a second count, colouring a range of text, and removing one conversation's
 * send-failure entry from the preferences store.
 */
package com.torvinor.bauhinia.tools

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ch999.im.imui.utils.IMSPManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ImKitUtils {

    /**
     * A null or unparseable string gives 0, so "12a" and "0" both return 0 and the caller cannot
     * tell them apart.
     */
    fun parseToLong(str: String?): Long {
        var i: Long = 0
        if (str != null) {
            try {
                i = str.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return i
    }

    fun parseToDouble(str: String?): Double {
        var result = 0.0;
        if (str != null) {
            try {
                result = str.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun secondToMinuteStr(second: Int): String {
        val seconds = second
        var time = ""
        try {
            val date = Date(seconds.toLong() * 1000)
            // The pattern has no hour field, so minutes wrap every hour: 3725 seconds prints as
            // "02:05".
            val sdf = SimpleDateFormat("mm:ss")
            // 按零时区格式化，避免时区偏移
            sdf.timeZone = TimeZone.getTimeZone("GMT+0:00")
            time = sdf.format(date)
        } catch (e: Exception) {
            val err = e.message
            println(err)
            time = "00:00"
        }
        return time
    }

    /**
     * ForegroundColorSpan reads the value as a packed colour int. The start and end must lie
     * within the text, or setSpan throws.
     */
    fun changeTextColor(text: String?, colorResId: Int, start: Int, end: Int): SpannableString {
        val msp = SpannableString(text)
        val colorSpan = ForegroundColorSpan(colorResId)
        msp.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return msp
    }


    fun checkAndRemoveSendFail(convId: String) {
        // 移除该会话的发送失败记录
        val map = IMSPManager.getMap<String>("sendFailForConv")
        // The map is written back under the same key only when this conversation had an entry to
        // remove.
        if (map != null && map.containsKey(convId)) {
            map.remove(convId)
            IMSPManager.putMap("sendFailForConv", map)
        }
    }
}
