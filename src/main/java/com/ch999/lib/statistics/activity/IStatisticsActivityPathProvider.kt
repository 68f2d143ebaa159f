/*
 * Looks up a page path for a Fragment or Activity, either of which may be null.
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * 页面path提供者
 */
interface IStatisticsActivityPathProvider {
    fun getFragmentPath(fragment: Fragment?): String?
    fun getActivityPath(activity: Activity?): String?
}
