/*
 * Turns an event into a full StatisticsData by taking the client fields from clientInfo. fill is
 * open, so a subclass can add or change fields.
 */
package com.ch999.lib.statistics.filler

import com.ch999.lib.statistics.model.data.IStatisticsClientInfo
import com.ch999.lib.statistics.model.data.StatisticsData
import com.ch999.lib.statistics.model.data.StatisticsEventData

/**
 * Completes an event with the client fields, read at the moment of the event.
 */
open class JiujiStatisticsFiller(private val clientInfo: IStatisticsClientInfo) {

    /**
     * Creates a new StatisticsData for every event, and clientInfo is read again on each call.
     */
    open fun fill(event: StatisticsEventData): StatisticsData = StatisticsData(event).fillFrom(clientInfo)
}
