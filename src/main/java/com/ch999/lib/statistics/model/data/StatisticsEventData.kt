/*
 * Holds the fields of one tracking event as the caller sets them. Every field except action and
 * eventTime has a default, so a minimal event needs only those two, and eventTime cannot change
 * after construction. StatisticsData copies these values in its constructor and adds client
 * details on top.
 */
package com.ch999.lib.statistics.model.data

import org.json.JSONObject

open class StatisticsEventData(
    // 操作行为：1：打开页面  2：点击动作  3:页面离开
    override var action: String,
    // 发生时间（毫秒）
    override val eventTime: String,
    // 当前页面地址
    override var pagePath: String = "",
    // 当前界面的来源地址
    override var pageFrom: String = "",
    // 事件类型
    override var eventType: String = "",
    // 事件ID
    override var eventId: String = "",
    // 事件名
    override var eventName: String = "",
    // 扩展参数
    override var extra: Map<String,String> = mutableMapOf()
): IStatisticsEventInfo {

    /**
     * Renders extras as JSON text rather than with Map.toString, matching how StatisticsData shows
     * them; an empty map prints as {}.
     */
    override fun toString(): String {
        val extraStr = JSONObject().apply {
            extra.forEach { (key, value) ->
                put(key, value)
            }
        }.toString()
        return "StatisticsEventData(action='$action', eventTime='$eventTime', pagePath='$pagePath', pageFrom='$pageFrom', eventType='$eventType', eventId='$eventId', eventName='$eventName', extra='$extraStr')"
    }
}
