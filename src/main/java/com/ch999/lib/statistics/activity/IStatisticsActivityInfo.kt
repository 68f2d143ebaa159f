/*
 * Defines the page-tracking lifecycle callback that the statistics config holds. It exposes the
 * current and previous page paths, builds a page path from a Fragment or Activity plus parameters,
 * and receives onPageResume with a path.
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import java.io.UnsupportedEncodingException

interface IStatisticsActivityInfo : Application.ActivityLifecycleCallbacks {

    /**
     * 当前页面路径
     */
    val currentPagePath : String
    /**
     * 上一个页面路径
     */
    val lastPagePath : String
    @Throws(UnsupportedEncodingException::class)
    fun getPagePath(fragment: Fragment, params: Map<String, String>): String
    @Throws(UnsupportedEncodingException::class)
    fun getPagePath(activity: Activity, params: Map<String, String>): String
    fun onPageResume(path : String)
}
