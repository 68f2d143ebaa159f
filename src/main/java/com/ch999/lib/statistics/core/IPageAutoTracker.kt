/*
 * Lets a page supply its own screen URL for automatic tracking. By default it sends no extra data
 * and does not force an immediate upload.
 */
package com.ch999.lib.statistics.core

import kotlin.jvm.JvmDefaultWithoutCompatibility

@JvmDefaultWithoutCompatibility
interface IPageAutoTracker {
    /**
     * 页面地址
     */
    val screenUrl: String

    /**
     * 扩展数据
     */
    val extraData: Map<String, String>
        get() = mutableMapOf()

    /**
     * 是否强制上传数据，不会经过配置的数据库上传阈值，直接上传当前上报数据
     */
    val forceReport: Boolean
        get() = false
}
