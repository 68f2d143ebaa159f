/*
 * Provides one process-wide entry point for page-view, page-duration and click statistics. init
 * stores the config, copies the report URL and registers the config's activity callbacks, and it
 * takes effect only on its first call. The IStatistics backend is built lazily from config.factory
 * on first use and cached. Each tracking method forwards to that backend inside runCatching and
 * sends any failure to the config's exceptionHandler. Before init, the tracking calls do nothing.
 */
package com.ch999.lib.statistics

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment

import com.ch999.lib.statistics.core.IStatistics
import com.ch999.lib.statistics.core.JiujiStatisticsConfig

object JiujiStatistics {

    /**
     * Stays null until init, and sessionId, debug, log and handleException all read it.
     */
    internal var config: JiujiStatisticsConfig? = null

    private var statisticsInstance: IStatistics? = null

    /**
     * Created at most once, on first use after init sets config. Before that it is null and every
     * call below does nothing.
     */
    private val statistics: IStatistics?
        get() = synchronized(this) {
            // Locking on the object means two threads racing on first use still build only one
            // backend, and the factory receives the whole config.
            statisticsInstance ?: config?.let { it.factory.create(it) }?.also { statisticsInstance = it }
        }
    /**
     * Set from config.reportUrl during init, but it is public and mutable, so it can drift from
     * the config later.
     */
    var reportUrl: String? = null

    const val TAG = "JiujiStatistics"

    private var initialized = false

    /**
     * Inside run, the receiver is the config, so application and activityInfo come from it.
     */
    fun init(config: JiujiStatisticsConfig): Unit = config.run {
        // A second init is ignored even if it carries a different config.
        if (initialized) return
        this@JiujiStatistics.config = this
        this@JiujiStatistics.reportUrl = config.reportUrl
        // If activityInfo is not an ActivityLifecycleCallbacks, this throws after config is
        // already set and before initialized is set, so config stays assigned and a later init
        // call runs again.
        application.registerActivityLifecycleCallbacks(activityInfo as Application.ActivityLifecycleCallbacks)
        initialized = true
        log("$TAG 初始化完成")
    }

    @JvmOverloads
    fun onResumed(
        activity: Activity,
        params: Map<String, String>? = null,
        eventType: String? = "",
        eventId: String? = "",
        eventName: String? = "",
        forceReport: Boolean = false,
        extra: Map<String, String> = mutableMapOf()
    ) {
        // Failures thrown while the backend is being created are also caught here, because
        // statistics is evaluated inside the block.
        runCatching {
            statistics?.onResumed(
                activity,
                params,
                eventType,
                eventId,
                eventName,
                extra,
                forceReport
            )
        }.onFailure {
            handleException(it)
        }
    }

    /**
     * 页面可见
     *
     * @param fragment 页面 fragment
     */
    @JvmOverloads
    fun onResumed(
        fragment: Fragment,
        params: Map<String, String>? = null,
        eventType: String? = "",
        eventId: String? = "",
        eventName: String? = "",
        forceReport: Boolean = false,
        extra: Map<String, String> = mutableMapOf()
    ) {
        runCatching {
            statistics?.onResumed(
                fragment,
                params,
                eventType,
                eventId,
                eventName,
                extra,
                forceReport
            )
        }.onFailure {
            handleException(it)
        }
    }

    /**
     * The page is reduced to its toString, and stopPageRecord converts the page the same way.
     */
    fun startPageRecord(page: Any) {
        runCatching {
            statistics?.startPageRecord(page.toString())
        }.onFailure {
            handleException(it)
        }
    }

    @JvmOverloads
    fun stopPageRecord(
        page: Any,
        eventType: String? = "",
        eventName: String? = "",
        forceReport: Boolean = false,
        extra: Map<String, String> = mutableMapOf()
    ) {
        runCatching {
            statistics?.stopPageRecord(
                page.toString(),
                eventType,
                eventName,
                extra,
                forceReport
            )
        }.onFailure {
            handleException(it)
        }
    }

    /**
     * Unlike the other methods, extra may be null here and is passed on as null.
     */
    @JvmOverloads
    fun onClick(
        eventType: String?,
        eventId: String? = "",
        eventName: String? = "",
        forceReport: Boolean = false,
        extra: Map<String, String>? = mutableMapOf()
    ) {
        runCatching {
            statistics?.onClick(
                eventType,
                eventId,
                eventName,
                extra,
                forceReport
            )
        }.onFailure {
            handleException(it)
        }
    }

    /**
     * 当前上报的 sessionId，比如 "a2b103ed123fe7b6c56307683e3e8d29"
     */
    val sessionId
        get() = config?.clientInfo?.sessionId

    /**
     * False before init and whenever the config's debug flag is not true.
     */
    val debug
        get() = config?.debug == true

    fun log(msg: String) {
        // 只输出用户设置了日志处理方法而且是debug模式下量才需要执行
        if (debug) {
            config?.logger?.invoke(msg)
        }
    }

    /**
     * @param e 异常信息
     */
    fun handleException(e: Throwable) {
        // With no handler configured, caught exceptions are dropped silently.
        config?.exceptionHandler?.invoke(e)
    }
}
