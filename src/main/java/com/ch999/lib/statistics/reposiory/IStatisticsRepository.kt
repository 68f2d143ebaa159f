/*
 * Contract for storing a statistics record, optionally forcing an immediate upload.
 */
package com.ch999.lib.statistics.reposiory

import com.ch999.lib.statistics.model.data.StatisticsData

interface IStatisticsRepository {
    fun save(data: StatisticsData, forceReport: Boolean): StatisticsData
}
