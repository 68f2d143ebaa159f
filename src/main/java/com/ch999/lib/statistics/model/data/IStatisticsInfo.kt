/*
 * Combines event and client values into the one type that StatisticsData implements.
 */
package com.ch999.lib.statistics.model.data

interface IStatisticsInfo : IStatisticsEventInfo, IStatisticsClientInfo
