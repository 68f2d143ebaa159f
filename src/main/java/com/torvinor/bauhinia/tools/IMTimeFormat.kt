/*
 * Turns a message timestamp into short display text relative to the current day. The constructor
 * settles one millisecond value, from a numeric stamp or from an ISO-like string through the
 * companion parser. getTime1, getTime2, detailTime and getDateDescribe then read the clock on
 * every call and choose among today, yesterday, within a week or a full date. They share
 * getWeekOfDate and parseMonthOrDay and take their patterns and weekday names from string
 * resources, so the Context must stay usable while the object is used. The companion converts
 * between epoch milliseconds and strings without keeping state.
 */
package com.torvinor.bauhinia.tools

import android.content.Context

import com.torvinor.imkit.R

import java.sql.Date
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * 时间格式化处理
 */
class IMTimeFormat(private val mContext: Context, timeStamp: Long, timeStr: String) {
    /**
     * Epoch milliseconds, fixed once init has run and read by every formatter.
     */
    private var mTimeStamp: Long = 0

    init {
        // A nonzero stamp wins over timeStr. A ten-digit stamp is taken as seconds, so 1234567890
        // becomes 1234567890000 ms; any other length is used as milliseconds. With a zero stamp
        // the string is parsed instead, and a missing or unreadable string leaves 0.
        if (timeStamp != 0L) {
            mTimeStamp = if (("" + timeStamp).length == 10) timeStamp * 1000 else timeStamp
        } else {
            mTimeStamp = format(timeStr)
        }
    }

    /**
     * Only today's messages show a time (HH:mm). Yesterday shows 昨天, anything after the
     * seven-days-ago mark shows a weekday name, and older messages show yyyy/MM/dd. The day tests
     * are string equality at the precision of the im_time_format_accuracy2 pattern.
     */
    fun getTime1(): String {
        val dateformat3 = SimpleDateFormat(mContext.getString(R.string.im_time_format_accuracy2))
        val tempDateStr = Date(mTimeStamp)
        val dateStr0 = dateformat3.format(tempDateStr)
        val dateStr1 = format(tempDateStr, mContext.getString(R.string.im_time_format_accuracy))
        // These fixed offsets assume the accuracy pattern puts a four-digit year, month, day, hour
        // and minute at 0-4, 5-7, 8-10, 11-13 and 14-16, as in yyyy-MM-dd HH:mm. A shorter result
        // throws StringIndexOutOfBoundsException, and a non-digit month or day throws
        // NumberFormatException.
        val substring1 = dateStr1.substring(0, 4)
        val substring2 = dateStr1.substring(5, 7)
        val substring2_int = Integer.parseInt(substring2)
        val substring3 = dateStr1.substring(8, 10)
        val substring3_int = Integer.parseInt(substring3)
        val substring4 = dateStr1.substring(11, 13)
        val substring5 = dateStr1.substring(14, 16)

        val date_l = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(date_l)
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val dateStr3 = dateformat3.format(calendar.time)
        val calendar1 = Calendar.getInstance()
        val dateStr2 = dateformat3.format(calendar1.time)
        // Yesterday is now minus exactly 24 hours, then formatted, rather than a calendar-day
        // step.
        val yestodynow = dateformat3.format(Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000))

        val str2: String
        if (dateStr0.compareTo(dateStr2) == 0) {
            str2 = "$substring4:$substring5"//当天消息以hh:mm格式显示
        } else if (dateStr0.compareTo(yestodynow) == 0) {
            str2 = "昨天"//昨天的就显示昨天
        } else if (dateStr0.compareTo(dateStr3) > 0) {
            str2 = getWeekOfDate(tempDateStr)//7天内就显示周几
        } else {
            //以上都不满足，就显示年/月/日
            str2 = substring1 + "/" + parseMonthOrDay(substring2_int) + "/" + parseMonthOrDay(substring3_int)
        }
        return str2
    }

    /**
     * Chooses its case the same way as getTime1, but every branch also appends HH:mm, for example
     * 昨天  09:05 with two spaces.
     */
    fun getTime2(): String {
        var str2: String
        val dateformat3 = SimpleDateFormat(mContext.getString(R.string.im_time_format_accuracy2))
        val tempDateStr = Date(mTimeStamp)
        val dateStr0 = dateformat3.format(tempDateStr)
        val dateStr1 = format(tempDateStr, mContext.getString(R.string.im_time_format_accuracy))
        val substring1 = dateStr1.substring(0, 4)
        val substring2 = dateStr1.substring(5, 7)
        val substring2_int = Integer.parseInt(substring2)
        val substring3 = dateStr1.substring(8, 10)
        val substring3_int = Integer.parseInt(substring3)
        val substring4 = dateStr1.substring(11, 13)
        val substring5 = dateStr1.substring(14, 16)

        val date_l = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(date_l)
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val dateStr3 = dateformat3.format(calendar.time)
        val calendar1 = Calendar.getInstance()
        val dateStr2 = dateformat3.format(calendar1.time)
        val yestodynow = dateformat3.format(Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000))

        if (dateStr0.compareTo(dateStr2) == 0) {
            str2 = "$substring4:$substring5"
        } else if (dateStr0.compareTo(yestodynow) == 0) {
            str2 = "昨天  $substring4:$substring5"
        } else if (dateStr0.compareTo(dateStr3) > 0) {
            str2 = getWeekOfDate(tempDateStr) + " " + substring4 + ":" + substring5
        } else {
            str2 = substring1 + "/" + parseMonthOrDay(substring2_int) + "/" + parseMonthOrDay(substring3_int) + " " + substring4 + ":" + substring5
        }
        return str2
    }

    /**
     * Pads to two digits: 3 gives 03 and 12 stays 12. The test divides by 10, so any value of 10
     * or more is left as it is.
     */
    private fun parseMonthOrDay(result: Int): String {
        return if (result.toDouble() / 10.0 >= 1) "" + result else "" + 0 + result

    }

    /**
     * Computes the same text as getTime2 on every read; nothing is cached.
     */
    val detailTime: String get() {
        val dateformat3 = SimpleDateFormat(mContext.getString(R.string.im_time_format_accuracy2))
        val tempDateStr = Date(mTimeStamp)
        val dateStr0 = dateformat3.format(tempDateStr)
        val dateStr1 = format(tempDateStr, mContext.getString(R.string.im_time_format_accuracy))
        val substring1 = dateStr1.substring(0, 4)
        val substring2 = dateStr1.substring(5, 7)
        val substring2_int = Integer.parseInt(substring2)
        val substring3 = dateStr1.substring(8, 10)
        val substring3_int = Integer.parseInt(substring3)
        val substring4 = dateStr1.substring(11, 13)
        val substring5 = dateStr1.substring(14, 16)

        val date_l = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(date_l)
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val dateStr3 = dateformat3.format(calendar.time)
        val calendar1 = Calendar.getInstance()
        val dateStr2 = dateformat3.format(calendar1.time)
        val yestodynow = dateformat3.format(Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000))
        var str2 = ""
        if (dateStr0.compareTo(dateStr2) == 0) {
            str2 = "$substring4:$substring5"
        } else if (dateStr0.compareTo(yestodynow) == 0) {
            str2 = "昨天  $substring4:$substring5"
        } else if (dateStr0.compareTo(dateStr3) > 0) {
            str2 = getWeekOfDate(tempDateStr) + " " + substring4 + ":" + substring5
        } else {
            str2 = substring1 + "/" + parseMonthOrDay(substring2_int) + "/" + parseMonthOrDay(substring3_int) + " " + substring4 + ":" + substring5
        }
        return str2
    }

    /**
     * Works like getTime2 but adds a third named day (前天) and compares real Dates. The
     * ParseException can only come from re-parsing the formatted reference strings.
     */
    @Throws(ParseException::class)
    fun getDateDescribe(): String {
        val dateformat3 = SimpleDateFormat(mContext.getString(R.string.im_time_format_accuracy2))
        val tempDateStr = Date(mTimeStamp)
        val dateStr1 = format(tempDateStr, mContext.getString(R.string.im_time_format_accuracy))
        val substring1 = dateStr1.substring(2, 4)
        val substring2 = dateStr1.substring(5, 7)
        val substring2_int = Integer.parseInt(substring2)
        val substring3 = dateStr1.substring(8, 10)
        val substring3_int = Integer.parseInt(substring3)
        val substring4 = dateStr1.substring(11, 13)
        val substring5 = dateStr1.substring(14, 16)

        val date_l = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(date_l)
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        // Formatting and then parsing drops everything finer than the accuracy2 pattern, which
        // gives the start of that period as a Date.
        val dateStr3 = dateformat3.parse(dateformat3.format(calendar.time))
        val calendar1 = Calendar.getInstance()
        val dateStr2 = dateformat3.parse(dateformat3.format(calendar1.time))
        val yestodynow = dateformat3.parse(dateformat3.format(Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)))
        val theday = dateformat3.parse(dateformat3.format(Date(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000)))
        val msgDay = dateformat3.parse(dateformat3.format(tempDateStr))
        var str2 = ""
        // Equality here compares the message time cut to the same precision with a truncated
        // reference, so any time within that day matches.
        if (msgDay.compareTo(dateStr2) == 0) {
            str2 = "$substring4:$substring5"
        } else if (msgDay.compareTo(yestodynow) == 0) {
            str2 = "昨天  $substring4:$substring5"
        } else if (msgDay.compareTo(theday) == 0) {
            str2 = "前天  $substring4:$substring5"
        } else if (tempDateStr.compareTo(dateStr3) > 0) {
            str2 = getWeekOfDate(tempDateStr) + " " + substring4 + ":" + substring5
        } else {
            // The fallback uses the two-digit year from offsets 2-4 and an unpadded month and day,
            // so month 3 prints as 3, not 03.
            str2 = substring1 + "/" + substring2_int + "/" + substring3_int + " " + substring4 + ":" + substring5
        }
        return str2
    }


    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the
     * index into this Sunday-first array.
     */
    private fun getWeekOfDate(dt: Date): String {
        val weekDays = arrayOf(mContext.getString(R.string.im_sunday),
                mContext.getString(R.string.im_monday),
                mContext.getString(R.string.im_tuesday),
                mContext.getString(R.string.im_wednesday),
                mContext.getString(R.string.im_thursday),
                mContext.getString(R.string.im_friday),
                mContext.getString(R.string.im_saturday))
        val cal = Calendar.getInstance()
        cal.time = dt

        var w = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (w < 0)
            w = 0

        return weekDays[w]
    }

    companion object {

        @JvmStatic
        fun now(): Long {
            return java.util.Date().time
        }

        /**
         * Builds a new SimpleDateFormat on every call, using the default zone and locale. A
         * java.sql.Date is accepted because it extends java.util.Date.
         */
        fun format(date: Date, pattern: String): String {
            val sdf = SimpleDateFormat(pattern)
            return sdf.format(date)
        }

        /**
         * Reads an ISO-like string with milliseconds after stripping a literal "+0000"; a string
         * carrying "+0000" is read as UTC, others in the default time zone, and null, empty or
         * unparsable input gives 0.
         */
        fun format(date: String): Long {
            var strData: Long = 0
            if (IMStringUtil.isNullOrEmpty(date))
                return strData
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            // The zone is chosen before the suffix is removed, because the stripped text no longer
            // shows that it was UTC.
            if (date.contains("+0000"))
                formatter.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date1 = formatter.parse(date.replace("+0000", ""))
                strData = date1.time
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return strData
        }

        /**
         * Counterpart of format(String): writes in UTC and then appends "+0000"
         * as text.
         */
        fun parse(date: Long): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // Round-trips with format(String): for any millisecond value x, format(parse(x)) gives
            // back x.
            return formatter.format(date) + "+0000"
        }

        /**
         * SimpleDateFormat.format accepts a Long as epoch milliseconds; the output is in the
         * default zone.
         */
        fun parse(date: Long, pattern: String): String {
            val sdf = SimpleDateFormat(pattern)
            return sdf.format(date)
        }
    }

}
