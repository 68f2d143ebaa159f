/*
 * Holds the statistics configuration and the Builder that fills in its defaults. The Builder keeps
 * each optional setting nullable so build() can tell an unset value from a set one. It then
 * substitutes defaults: no auto-tracking, an activity info backed by the assets path file, the
 * default factory, a threshold of 10 and debug off. The resulting config is what
 * IStatisticsFactory.create reads to assemble the reporting pipeline.
 */
package com.ch999.lib.statistics.core

import android.app.Application
import com.ch999.lib.statistics.activity.IStatisticsActivityInfo
import com.ch999.lib.statistics.activity.IStatisticsActivityPathProvider
import com.ch999.lib.statistics.activity.JiujiStatisticsActivityInfo
import com.ch999.lib.statistics.activity.JiujiStatisticsActivityPathProviderAssetsJsonImpl
import com.ch999.lib.statistics.model.data.IStatisticsClientInfo

/**
 *  统计 - 配置信息
 */
class JiujiStatisticsConfig(
    /**
     * 上下文，作为 [ActivityLifecycleCallbacks] 的参数
     */
    val application: Application,
    /**
     * 数据上报地址
     */
    val reportUrl: String,
    /**
     * 是否自动上报页面信息
     */
    val enablePageAutoTrack: Boolean,
    /**
     * 客户端相关信息
     */
    val clientInfo: IStatisticsClientInfo,
    /**
     * 页面生命周期的回调
     */
    val activityInfo: IStatisticsActivityInfo,
    /**
     * 创建统计实现的工厂
     */
    val factory: IStatisticsFactory,

    /**
     * 数据上传阈值，数据库条数
     */
    val uploadThreshold: Int,
    /** 调试模式 */
    val debug: Boolean,
    /** 打印日志 */
    val logger: ((String) -> Unit)?,
    /** 异常上报 */
    val exceptionHandler: ((Throwable) -> Unit)?,
) {
    /**
     * 构建类
     */
    class Builder(
        /**
         * 上下文，作为 [ActivityLifecycleCallbacks] 的参数
         */
        private val application: Application,
        /**
         * 数据上报地址
         */
        private val reportUrl: String,
        /**
         * 客户端相关信息
         */
        private val clientInfo: IStatisticsClientInfo,
    ) {

        /**
         * 是否自动上报页面信息
         *  非必要参数，默认 false
         */
        private var enablePageAutoTrack: Boolean = false

        /**
         * 页面path提供者
         *  非必要参数，默认从 assets 的 page_path.json 读取
         */
        private var activityPathProvider: IStatisticsActivityPathProvider? = null

        /**
         * 页面生命周期的回调
         * 非必要参数，如果有封装需求，可对此接口进行封装
         */
        private var activityInfo: IStatisticsActivityInfo? = null

        /**
         * 创建统计实现的工厂
         * 非必要参数，如果有封装需求，可对此接口进行封装
         */
        private var factory: IStatisticsFactory? = null

        /**
         * 数据上传阈值，数据库条数
         *  非必要参数，默认 10
         */
        private var uploadThreshold: Int? = null

        /**
         * 调试模式
         *  非必要，默认 false
         */
        private var debug: Boolean? = null

        /** 打印日志 */
        private var logger: ((String) -> Unit)? = null

        /** 异常上报 */
        private var exceptionHandler: ((Throwable) -> Unit)? = null

        /**
         * Each setter changes this Builder in place and returns it, so calls can be chained before
         * build().
         */
        fun enablePageAutoTrack(enable: Boolean): Builder {
            return this.apply {
                this.enablePageAutoTrack = enable
            }
        }

        /**
         * This provider is used only when no activityInfo is set, because a supplied activityInfo
         * is taken as is.
         */
        fun activityPathProvider(activityPathProvider: IStatisticsActivityPathProvider?): Builder {
            return this.apply {
                this.activityPathProvider = activityPathProvider
            }
        }

        /**
         *  如果有自定义页面生命周期需求，重写此参数，
         *  [IStatisticsActivityInfo] 提供了 [JiujiStatisticsActivityInfo] 内部实现用于参考
         */
        fun activityInfo(activityInfo: IStatisticsActivityInfo?): Builder {
            // Passing null restores the default JiujiStatisticsActivityInfo in build().
            return this.apply {
                this.activityInfo = activityInfo
            }
        }

        /**
         * 如果有自定义埋点上报需要，重写
         */
        fun factory(factory: IStatisticsFactory): Builder {
            // Without this call, build() falls back to JiujiStatisticsFactory.
            return this.apply {
                this.factory = factory
            }
        }

        /**
         * 多少条数以上上报一次数据
         */
        fun uploadThreshold(uploadThreshold: Int?): Builder {
            // Passing null restores the default of 10 in build().
            return this.apply {
                this.uploadThreshold = uploadThreshold
            }
        }

        /**
         * 调试模式
         */
        fun debug(debug: Boolean): Builder {
            // Without this call, build() uses false.
            return this.apply {
                this.debug = debug
            }
        }

        /**
         * 输出日志
         */
        fun logger(logger: ((String) -> Unit)?): Builder {
            // Null leaves logging unset, because build() passes the value through unchanged.
            return this.apply { this.logger = logger }
        }

        /**
         * 异常上报
         */
        fun exceptionHandler(exceptionHandler: ((Throwable) -> Unit)?): Builder {
            // Null leaves the exception handler unset, because build() passes the value through
            // unchanged.
            return this.apply { this.exceptionHandler = exceptionHandler }
        }

        /**
         * 创建接口实例
         */
        fun build(): JiujiStatisticsConfig {
            // Defaults apply in a fixed order. A given activityInfo is used directly. Otherwise
            // the path provider wraps the given one, or else one reading "page_path.json" from
            // assets. Unset threshold and debug become 10 and false.
            return JiujiStatisticsConfig(
                application = application,
                reportUrl = reportUrl,
                enablePageAutoTrack = enablePageAutoTrack,
                clientInfo = clientInfo,
                activityInfo = activityInfo ?: JiujiStatisticsActivityInfo(
                    activityPathProvider ?: JiujiStatisticsActivityPathProviderAssetsJsonImpl(
                        application,
                        "page_path.json",
                    )
                ),
                factory = factory ?: JiujiStatisticsFactory(),
                uploadThreshold = uploadThreshold ?: 10,
                debug = debug ?: false,
                logger = logger,
                exceptionHandler = exceptionHandler
            )
        }
    }
}
