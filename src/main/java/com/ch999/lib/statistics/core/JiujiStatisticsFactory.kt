/*
 * Builds the default IStatistics by wiring a filler, a repository and reporter, the page lifecycle
 * info and the auto-track flag from the config. The class is open so subclasses can change this
 * wiring.
 */
package com.ch999.lib.statistics.core

import com.ch999.lib.statistics.filler.JiujiStatisticsFiller
import com.ch999.lib.statistics.reporter.JiujiStatisticsReporter
import com.ch999.lib.statistics.reposiory.JiujiStatisticsRepository

/**
 * 统计信息处理的默认工厂，可继承
 */
open class JiujiStatisticsFactory : IStatisticsFactory {

    /**
     * Each call builds new filler, repository and reporter objects from the config values.
     */
    override fun create(config: JiujiStatisticsConfig): IStatistics {
        return JiujiStatisticsImpl(
            JiujiStatisticsFiller(config.clientInfo),
            JiujiStatisticsRepository(
                JiujiStatisticsReporter(),
                config.application,
                config.uploadThreshold,
            ),
            config.activityInfo,
            config.enablePageAutoTrack
        )
    }
}
