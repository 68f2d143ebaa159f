/*
 * Sets up the app's shared libraries by giving each one a configured object or callback: logging,
 * the HTTP client, exception and routing hooks, cache error handling and statistics. init runs
 * four of these steps in sequence. Statistics sit alone in agreeInit, so the caller decides when
 * they start. Every debug flag comes from getDebug, so debug behaviour in logging, HTTP and
 * statistics is switched from one place.
 */
package com.ch999.bidbase

import android.app.Application
import android.content.Context
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.request.BidBaseGenericResponse
import com.ch999.bidbase.request.JiujiCommonRequestInterceptor
import com.ch999.bidbase.request.JiujiCommonResponseValidator
import com.ch999.bidbase.request.JiujiSaveExceptionInterceptor
import com.ch999.lib.common.extension.ExceptionExtensions
import com.ch999.lib.common.extension.RouterExtensions
import com.ch999.lib.common.extension.logAndReport
import com.ch999.lib.jiujicache.JiujiCache
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.converter.GenericResponseBodyConverterImpl
import com.ch999.lib.log.JiujiLog
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.lib.statistics.activity.JiujiStatisticsActivityInfo
import com.ch999.lib.statistics.activity.JiujiStatisticsActivityPathProviderAssetsJsonImpl
import com.ch999.lib.statistics.core.JiujiStatisticsConfig
import com.ch999.lib.statistics.filler.JiujiStatisticsClientInfo
import com.gardevex.mylib.http.cookie.AddCookiesInterceptor
import com.gardevex.mylib.http.cookie.ReceivedCookiesInterceptor
import com.gardevex.cache.MDCache
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Logs
import com.tencent.bugly.crashreport.CrashReport
import config.PreferencesProcess
import okhttp3.ConnectionPool
import java.util.concurrent.TimeUnit

/**
 * 初始化基础依赖
 */
internal class JiujiDependencyInitHelper(
    private val application: Application
) {

    fun init() {
        initLog()
        initHttp()
        initExtension()
        initCache()
    }

    /**
     * init never calls this, so statistics stay uninitialized until agreeInit is called.
     */
    fun agreeInit() {
        initStatistics()
    }

    /**
     * 日志
     */
    private fun initLog() {
        // Debug output and file logging both follow getDebug, so with it returning false both are
        // off; the default tag is "BidLog".
        JiujiLog.init(
            JiujiLog.newConfigBuilder(application)
                .debug(getDebug())
                .fileLoggerEnable(getDebug())
                .defaultTag("BidLog")
                .build()
        )
    }

    /**
     * 网络请求初始化
     */
    private fun initHttp() {
        // Requests pass through the common request interceptor, failures through the
        // save-exception interceptor, and response bodies are parsed as BidBaseGenericResponse and
        // checked by JiujiCommonResponseValidator; connect, read and write each time out after 15
        // seconds.
        val config = JiujiHttpConfig.Builder()
            .debug(getDebug())
            .printCurl(true)
            .cancelTagEnable(true)
            .logger { message: String? ->
                Logs.Error(JiujiHttp.tag, message)
            }
            .requestInterceptor(JiujiCommonRequestInterceptor(application))
            .exceptionInterceptor(JiujiSaveExceptionInterceptor())
            .responseBodyConverter(
                GenericResponseBodyConverterImpl(
                    genericResponseClass = BidBaseGenericResponse::class.java,
                    responseValidator = JiujiCommonResponseValidator()
                )
            )
            // 超时设置
            .connectTimeoutMillis(15_000)
            .readTimeoutMillis(15_000)
            .writeTimeoutMillis(15_000)
            // okHttp构建
            .okHttpClientBuilderVisitor {
                // The pool keeps at most 10 idle connections, each for up to 5 minutes.
                it.addInterceptor(ReceivedCookiesInterceptor(application))
                    .addInterceptor(AddCookiesInterceptor(application))
                    .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            }
            .okHttpClientVisitor {
                // Allows up to 10 concurrent requests to one host, up from OkHttp's default of 5.
                it.dispatcher().maxRequestsPerHost = 10
            }
            .build()
        JiujiHttp.init(config)
    }

    /**
     * 功能封装
     */
    private fun initExtension() {
        // An exception passed here is logged as its full stack trace and also posted to Bugly as a
        // caught exception.
        ExceptionExtensions.logger = {
            Logs.Debug(it.stackTraceToString())
        }
        ExceptionExtensions.reporter = {
            CrashReport.postCatchedException(it)
        }

        // Navigates by building a route for the path, creating it against the given context, then
        // going to it.
        RouterExtensions.router = { context: Context, path: String ->
            MDRouters.Builder().build(path).create(context).go()
        }
    }

    /**
     * 缓存
     */
    private fun initCache() {
        // Cache errors get the same logAndReport handling as statistics errors below.
        JiujiCache.exceptionHandler = {
            it.logAndReport()
        }
    }

    /**
     * 大数据
     */
    private fun initStatistics() {
        // Page paths come from the page_path.json asset, and this one provider also feeds the
        // activity info below.
        val activityPathProvider = JiujiStatisticsActivityPathProviderAssetsJsonImpl(
            application, "page_path.json"
        )
        // Full class names listed here are passed to JiujiStatisticsActivityInfo as its blacklist.
        val blackList = arrayListOf<String>()
        blackList.add("com.ch999.bidlib.base.view.activity.AuctionDetailsActivity")
        val config = JiujiStatisticsConfig.Builder(
            application,
            "https://upload.example/bigdata/api/general/upload/v1",
            object : JiujiStatisticsClientInfo(application) {
                // These getters run on every read, so uuid and userId reflect the preferences and
                // login at that moment, for example a login after init.
                override val productType: String get() = "5"

                // Yields "" when no BID_UUID preference is stored.
                override val uuid: String get() = PreferencesProcess.getString("BID_UUID", "")

                override val cityId: String get() = ""

                override val userId: String get() = getLoginUserId()

                override val gps: String get() = ""

                override val xtenant: String get() = "0"

                override val saasTenant: String get() = "10000"

            }
        ).debug(getDebug())
            .uploadThreshold(10)
            .activityPathProvider(activityPathProvider)
            .activityInfo(JiujiStatisticsActivityInfo(activityPathProvider, blackList))
            .logger {
                JiujiLog.d("JiujiStatistics", it)
            }
            .exceptionHandler {
                it.logAndReport()
            }
            .build()

        JiujiStatistics.init(config)
    }

    /**
     * Reads the cached "newUserData" object; if it is missing or its userId is null the result is
     * "", and a non-null object of another type makes the cast throw.
     */
    private fun getLoginUserId(): String {
        return (MDCache(application).getObject("newUserData") as NewUserInfo?)?.userId
            ?.toString()
            .orEmpty()
    }

    /**
     * One switch for the debug settings of logging, HTTP and statistics.
     */
    private fun getDebug() = false

}
