/*
 * Buffers statistics records in a local Room table and uploads them in batches through an
 * IStatisticsReporter. save queues each insert and a threshold check on one single-thread
 * executor, so inserts run in call order off the caller's thread. Uploads run on a second
 * single-thread executor. The volatile reporting flag is set before an upload is queued and
 * cleared when it ends, so checks made in between skip uploading. Rows are deleted only after the
 * reporter returns true, so a failed batch stays stored for a later attempt.
 */
package com.ch999.lib.statistics.reposiory

import android.content.Context
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.lib.statistics.model.data.StatisticsCacheData
import com.ch999.lib.statistics.model.data.StatisticsData
import com.ch999.lib.statistics.reporter.IStatisticsReporter
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class JiujiStatisticsRepository constructor(
    private val reporter: IStatisticsReporter,
    private val context: Context,
    private val uploadThreshold: Int) : IStatisticsRepository {

    //SingleThreadExecutor
    private val executor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(1, 1, 0,
            TimeUnit.MILLISECONDS, LinkedBlockingDeque())
    }
    //上报线程
    private val reportExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(1, 1, 0,
            TimeUnit.MILLISECONDS, LinkedBlockingDeque())
    }

    @Volatile private var reporting: Boolean = false

    private val statisticsCacheDao: StatisticsCacheDao  by lazy {
        StatisticsCacheDatabase.getDatabase(context).getCacheDao()
    }

    /**
     * Returns the same record at once, while the insert and any upload happen later on the
     * executor. Their errors go to handleException, not to the caller.
     */
    override fun save(data: StatisticsData, forceReport: Boolean): StatisticsData {
        executor.execute {
            try {
                add(data.toCacheData())
                checkAndReport(forceReport)
            } catch (e: Throwable) {
                JiujiStatistics.handleException(e)
            }
        }
        return data
    }

    /**
     * 检测要不要上报
     */
    private fun checkAndReport(forceReport: Boolean) {
        val reportUrl = JiujiStatistics.reportUrl
        if (reportUrl.isNullOrEmpty()) {
            JiujiStatistics.log("reportUrl 为空，无法上报")
            return
        }
        if (reporting) {
            JiujiStatistics.log("当前正在上报中，不再进行上报")
            return
        }
        val count:Int = count()
        JiujiStatistics.log("当前数据库有 $count 条记录")
        // With uploadThreshold 20, the save that stores the 20th row starts an upload, and
        // forceReport uploads even a single row.
        if (count >= uploadThreshold || forceReport) {
            JiujiStatistics.log("条数 $count $forceReport，开始上报")
            report()
        }
    }

    private fun report() {
        reporting = true
        reportExecutor.execute {
            try {
                // At most uploadThreshold rows go in one batch, and any leftovers wait until a
                // later save triggers another check.
                val list = statisticsCacheDao.list(uploadThreshold)
                val array = JSONArray()
                for (cache: StatisticsCacheData in list) {
                    val statisticsData = JSONObject(cache.value)
                    array.put(statisticsData)
                }
                JiujiStatistics.log("开始上报 ${array.length()} 条数据 in ${Thread.currentThread()}")
                val response = reporter.report(array.toString())
                if (response) {
                    JiujiStatistics.log("上报完成")
                    remove(list)
                    if (JiujiStatistics.debug) {
                        JiujiStatistics.log("删除完成，数据库当前剩余 ${count()} 条")
                    }
                }
            } catch (e: Throwable) {
                JiujiStatistics.handleException(e)
            }
            // Reached after a failure too, because the catch does not return, so a failed upload
            // never blocks future checks.
            reporting = false
        }
    }
    /**
     * 插入
     */
    private fun add(d: StatisticsCacheData) {
        JiujiStatistics.log("插入数据 $d in ${Thread.currentThread()}")
        statisticsCacheDao.insert(d)
    }

    /**
     * 获取数量
     */
    private fun count():Int {
        return statisticsCacheDao.count()
    }

    /**
     * 删除
     */
    private fun remove(data: Array<StatisticsCacheData>) {
        statisticsCacheDao.deleteByList(data)
    }
}
