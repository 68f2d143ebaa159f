/*
 * Tracks which page is current and which came before it, fed by activity lifecycle callbacks and
 * by explicit onPageResume calls. Page paths come from pathProvider, with params appended as an
 * encoded query. On each resume, an activity either goes to JiujiStatistics for a full page report
 * when auto-track is on, or only updates the paths. The other lifecycle callbacks do nothing.
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.JiujiStatistics
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Follows the resumed activity to keep the current and previous page path. With page auto-track
 * on, each resumed activity is reported as an opened page; activities in [blackList] (full class
 * names) are left out, as they report themselves with their own params.
 */
open class JiujiStatisticsActivityInfo @JvmOverloads constructor(
    private val pathProvider: IStatisticsActivityPathProvider,
    private val blackList: List<String> = emptyList(),
) : IStatisticsActivityInfo {

    /**
     * Changes only through onPageResume, and subclasses can set it.
     */
    override var currentPagePath: String = ""
        protected set

    override var lastPagePath: String = ""
        protected set

    @Throws(UnsupportedEncodingException::class)
    override fun getPagePath(fragment: Fragment, params: Map<String, String>): String =
        withParams(pathProvider.getFragmentPath(fragment).orEmpty(), params)

    @Throws(UnsupportedEncodingException::class)
    override fun getPagePath(activity: Activity, params: Map<String, String>): String =
        withParams(pathProvider.getActivityPath(activity).orEmpty(), params)

    /** Params are appended as an encoded query, e.g. `detail?id=12`. */
    @Throws(UnsupportedEncodingException::class)
    private fun withParams(path: String, params: Map<String, String>): String {
        // With no params, the path is returned unchanged, even if it is empty.
        if (params.isEmpty()) return path
        // Keys and values are encoded as UTF-8, so a space becomes '+' and '&' becomes %26.
        val query = params.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
        // Joins with '&' if the path already has a query. For example, "detail?id=12" with {from:
        // "a b"} gives "detail?id=12&from=a+b".
        return path + (if (path.contains('?')) "&" else "?") + query
    }

    override fun onPageResume(path: String) {
        // Resuming the same page again (e.g. back from a dialog) keeps the previous source page.
        if (path == currentPagePath) return
        // Saved before the overwrite, so lastPagePath becomes the page being left.
        lastPagePath = currentPagePath
        currentPagePath = path
    }

    override fun onActivityResumed(activity: Activity) {
        // Matches the exact runtime class name, so subclasses of a listed activity are not
        // skipped.
        if (activity.javaClass.name in blackList) return
        // A missing config counts as auto-track off, so only the paths are updated and no event is
        // sent.
        if (JiujiStatistics.config?.enablePageAutoTrack == true) {
            JiujiStatistics.onResumed(activity)
        } else {
            onPageResume(getPagePath(activity, emptyMap()))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
