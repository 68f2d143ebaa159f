/*
 * Declares the per-event values: the action, the time, the page paths, the event identity and a
 * string map of extras.
 */
package com.ch999.lib.statistics.model.data

interface IStatisticsEventInfo {
    val  action: String
    val eventTime: String
    val pagePath: String
    val pageFrom: String
    val eventType: String
    val eventId: String
    val eventName: String
    val extra: Map<String, String>
}
