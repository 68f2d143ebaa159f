package com.ch999.lib.statistics.core

/**
 * 统计 - 工厂
 */
interface IStatisticsFactory {

    /**
     * 创建归纳上报逻辑
     */
    fun create(config: JiujiStatisticsConfig): IStatistics

}
