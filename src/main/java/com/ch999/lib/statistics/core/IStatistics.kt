/*
 * Is the reporting entry point that IStatisticsFactory creates from a JiujiStatisticsConfig. It
 * covers page resumes for Fragments and Activities, named page-duration records, clicks, and
 * prebuilt events. Every call takes a forceReport flag, which bypasses the configured database
 * upload threshold.
 */
package com.ch999.lib.statistics.core

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.model.data.StatisticsEventData
import java.io.UnsupportedEncodingException

interface IStatistics {

    @Throws(UnsupportedEncodingException::class)
    fun onResumed(
        fragment: Fragment,
        params: Map<String, String>?,
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Map<String, String>,
        forceReport: Boolean,
    )

    @Throws(UnsupportedEncodingException::class)
    fun onResumed(
        activity: Activity,
        params: Map<String, String>?,
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Map<String, String>,
        forceReport: Boolean,
    )

    /**
     * Starts a page record under the given id. stopPageRecord takes the same id when the record
     * ends.
     */
    fun startPageRecord(id: String)

    fun stopPageRecord(
        id: String,
        eventType: String?,
        eventName: String?,
        extra: Map<String, String>,
        forceReport : Boolean
    )

    /**
     * Unlike the other calls, extra may be null here.
     */
    fun onClick(
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Map<String, String>?,
        forceReport: Boolean,
    )

    /**
     * 直接上报数据
     */
    fun report(
        data: StatisticsEventData,
        forceReport: Boolean,
    )
}
