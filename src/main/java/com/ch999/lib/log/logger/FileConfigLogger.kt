/*
 * Appends log lines to one text file per day inside a directory, away from the caller's thread.
 * log checks the config's file flag, then hands the work to the supplied Executor or, lacking one,
 * to a lazily started background HandlerThread. The task builds the file name from the date,
 * creates the directory and file as needed and appends a timestamped line. The same dated name
 * lets getFileLog read back a day's text, and clearFileLog deletes the whole directory.
 */
package com.ch999.lib.log.logger

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import com.ch999.lib.log.config.LogConfig
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

class FileConfigLogger(
    private val fileLogDir: File,
    private val fileLoggerExecutor: Executor? = null
) : ConfigLogger {

    companion object {
        private const val LOG_DIR_NAME = "log"
        const val LOG_FILE_NAME_FORMAT = "yyyyMMdd"
        private const val LOG_TIME_FORMAT = "HH:mm:ss"
        private const val LOG_FILE_SUFFIX = ".log"

        /**
         * Uses the external cache when storage is mounted, otherwise the internal cache, both
         * under a log subfolder.
         */
        fun getDefaultLogDir(context: Context): File =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                File(context.externalCacheDir, LOG_DIR_NAME) else File(context.cacheDir, LOG_DIR_NAME)
    }

    /**
     * Created and started only when the default executor first runs a task, so a supplied executor
     * never creates it.
     */
    private val handlerThread by lazy {
        HandlerThread("FileConfigLogger").also {
            it.start()
        }
    }

    private val backgroundHandler by lazy { Handler(handlerThread.looper) }

    // 未指定执行器时，在后台 HandlerThread 中写日志
    private val defaultExecutor by lazy {
        Executor {
            backgroundHandler.post(it)
        }
    }

    private val executor: Executor
        get() = fileLoggerExecutor ?: defaultExecutor

    /**
     * The yyyyMMdd pattern yields an eight-digit day name, so each calendar day gets its own .log
     * file.
     */
    private val logFileNameFormat by lazy { SimpleDateFormat(LOG_FILE_NAME_FORMAT, Locale.getDefault()) }
    private val logTimeFormat by lazy { SimpleDateFormat(LOG_TIME_FORMAT, Locale.getDefault()) }

    override fun log(config: LogConfig, priority: Int, tag: String, msg: String?) {
        if (!config.fileLoggerEnable) return
        executor.execute {
            logInExecutor(config, priority, tag, msg)
        }
    }

    private fun logInExecutor(config: LogConfig, priority: Int, tag: String, msg: String?) {
        val now = Date()
        try {
            val logFile = getLogFile(now)
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            val logTime = logTimeFormat.format(now)
            val priorityName = Logger.getPriorityAbbreviationName(priority)
            // Line shape is time, one-letter level, tag, message, e.g. priority 3 gives "12:05:09
            // D/Net: ok".
            val logMsg = "$logTime $priorityName/$tag: $msg\n"
            writeLogToFile(logFile, logMsg)
        } catch (e: IOException) {
            // A line that cannot be written is dropped so logging never stops the app.
        }
    }

    fun getLogFile(date: Date): File {
        run {
            // 文件夹不存在则创建
            if (fileLogDir.exists() == false) {
                fileLogDir.mkdirs()
            }
        }
        return File(fileLogDir, "${logFileNameFormat.format(date)}${LOG_FILE_SUFFIX}")
    }

    private fun writeLogToFile(logFile: File, logMsg: String) {
        // Append mode keeps the earlier lines of the same day.
        FileWriter(logFile, true).use {
            it.write(logMsg)
        }
    }

    fun getFileLog(date: Date? = null): String {
        val logFile = getLogFile(date ?: Date())
        if (logFile.exists()) {
            return logFile.readText()
        }
        return ""
    }

    fun clearFileLog() {
        fileLogDir.deleteRecursively()
    }

}
