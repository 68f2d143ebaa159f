/*
 * Implements the statistics calls. Page opens first update activityInfo, then build an event that
 * carries the new current and last paths. Page-stay timing keeps start times by id until the
 * matching stop. Every event goes through report(), which fills in client fields and saves to the
 * repository, passing forceReport along.
 */
package com.ch999.lib.statistics.core

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.lib.statistics.activity.IStatisticsActivityInfo
import com.ch999.lib.statistics.filler.JiujiStatisticsFiller
import com.ch999.lib.statistics.model.data.StatisticsData
import com.ch999.lib.statistics.model.data.StatisticsEventData
import com.ch999.lib.statistics.reposiory.IStatisticsRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns page and click calls into events: fills in the client fields and hands them to the
 * repository, which stores them and uploads in batches.
 */
open class JiujiStatisticsImpl(
    private val filler: JiujiStatisticsFiller,
    private val repository: IStatisticsRepository,
    private val activityInfo: IStatisticsActivityInfo,
    private val enablePageAutoTrack: Boolean,
) : IStatistics {

    /** Start time of each page record, by id. */
    private val pageStartTimes = ConcurrentHashMap<String, Long>()

    override fun onResumed(fragment: Fragment, params: Map<String, String>?, eventType: String?, eventId: String?,
                           eventName: String?, extra: Map<String, String>, forceReport: Boolean) {
        // Null params are treated as empty, so the path has no query.
        openPage(fragment, activityInfo.getPagePath(fragment, params.orEmpty()), eventType, eventId, eventName, extra, forceReport)
    }

    override fun onResumed(activity: Activity, params: Map<String, String>?, eventType: String?, eventId: String?,
                           eventName: String?, extra: Map<String, String>, forceReport: Boolean) {
        openPage(activity, activityInfo.getPagePath(activity, params.orEmpty()), eventType, eventId, eventName, extra, forceReport)
    }

    /** A page that is an [IPageAutoTracker] gives its own url, extra data and force flag. */
    private fun openPage(page: Any, path: String, eventType: String?, eventId: String?, eventName: String?,
                         extra: Map<String, String>, forceReport: Boolean) {
        val tracker = page as? IPageAutoTracker
        // The tracker's screenUrl wins unless it is null or empty. The path is recorded before
        // event() reads it, so the event sees the new page as current.
        activityInfo.onPageResume(tracker?.screenUrl?.takeIf { it.isNotEmpty() } ?: path)
        JiujiStatistics.log("打开页面 ${activityInfo.currentPagePath}，来源 ${activityInfo.lastPagePath}，autoTrack=$enablePageAutoTrack")
        // The tracker's extraData comes first and the caller's extra second, so on a shared key
        // the caller's value wins. The event is forced if either the caller or the tracker asks.
        report(event(StatisticsData.ACTION_OPEN_PAGE, eventType, eventId, eventName, tracker?.extraData.orEmpty() + extra),
            forceReport || tracker?.forceReport == true)
    }

    override fun startPageRecord(id: String) {
        // A second start with the same id replaces the earlier time.
        pageStartTimes[id] = System.currentTimeMillis()
    }

    /** The leave event carries the time spent on the page, in milliseconds, as extra "duration". */
    override fun stopPageRecord(id: String, eventType: String?, eventName: String?, extra: Map<String, String>, forceReport: Boolean) {
        // Removing the entry makes each start give at most one leave event; a stop with no start
        // reports nothing.
        val start = pageStartTimes.remove(id) ?: return
        val duration = System.currentTimeMillis() - start
        // Example: a start at 1000 and a stop at 4500 give "3500". That value replaces any
        // "duration" already in extra, and the event id is always empty.
        report(event(StatisticsData.ACTION_LEAVE_PAGE, eventType, "", eventName, extra + ("duration" to duration.toString())), forceReport)
    }

    override fun onClick(eventType: String?, eventId: String?, eventName: String?, extra: Map<String, String>?, forceReport: Boolean) {
        report(event(StatisticsData.ACTION_CLICK_VIEW, eventType, eventId, eventName, extra.orEmpty()), forceReport)
    }

    override fun report(data: StatisticsEventData, forceReport: Boolean) {
        // Client fields are filled at save time, not when the event was made.
        repository.save(filler.fill(data), forceReport)
    }

    /**
     * Null type, id and name become empty strings, and the time comes from
     * StatisticsData.currentTime().
     */
    private fun event(action: String, eventType: String?, eventId: String?, eventName: String?, extra: Map<String, String>) =
        StatisticsEventData(action, StatisticsData.currentTime(), activityInfo.currentPagePath, activityInfo.lastPagePath,
            eventType.orEmpty(), eventId.orEmpty(), eventName.orEmpty(), extra)
}
