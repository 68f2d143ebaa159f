/*
 * Sends a JSON payload by HTTP POST to the URL in JiujiStatistics.reportUrl, and treats only a 2xx
 * response code as success. Each call opens its own connection and writes the body as UTF-8. It
 * reads the whole response only to log it, then disconnects in finally. Any thrown error goes to
 * JiujiStatistics.handleException, and the call returns false.
 */
package com.ch999.lib.statistics.reporter

import com.ch999.lib.statistics.JiujiStatistics
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class JiujiStatisticsReporter : IStatisticsReporter {

    override fun report(data: String): Boolean {
        var conn: HttpURLConnection? = null
        try {
            val reportUrl = JiujiStatistics.reportUrl
            // An absent or empty URL fails fast, before any connection is opened.
            if (reportUrl.isNullOrEmpty()) {
                JiujiStatistics.log("reportUrl 为空，无法上报")
                return false
            }
            val url = URL(reportUrl)
            JiujiStatistics.log("上报到 $reportUrl")
            JiujiStatistics.log("上报内容为 $data")
            conn = url.openConnection() as? HttpURLConnection
            // A URL with a non-HTTP scheme gives a connection that is not an HttpURLConnection, so
            // the cast yields null and the call fails.
            if (conn == null) return false
            conn.connectTimeout = CONNECT_TIMEOUT_IN_MILLISECONDS
            conn.readTimeout = READ_TIMEOUT_IN_MILLISECONDS
            conn.useCaches = false
            conn.doInput = true
            conn.doOutput = true
            conn.requestMethod = "POST"
            conn.addRequestProperty("Content-Type", "application/json")
            val os = conn.outputStream
            val osw = BufferedWriter(OutputStreamWriter(os, Charsets.UTF_8))
            osw.write(data)
            osw.flush()
            osw.close()
            os.close()
            conn.connect()
            val responseCode = conn.responseCode
            // For error statuses getInputStream throws, so those responses end in the catch and
            // return false instead of reaching the range check.
            val reader = BufferedReader(InputStreamReader(conn.inputStream))
            var line = reader.readLine()
            val builder = StringBuilder()
            while (line != null) {
                builder.append('\n').append(line)
                line = reader.readLine()
            }
            JiujiStatistics.log("responseCode: $responseCode, response: $builder")
            return responseCode in 200..299
        } catch (e: Throwable) {
            JiujiStatistics.handleException(e)
        } finally {
            conn?.disconnect()
        }
        return false
    }

    companion object {
        private const val CONNECT_TIMEOUT_IN_MILLISECONDS = 30000
        private const val READ_TIMEOUT_IN_MILLISECONDS = 30000
    }
}
