/*
 * Keeps a cached JSON array of exception log strings. saveExceptionLog is synchronized, so
 * concurrent calls cannot overwrite each other's read-modify-write of the array.
 */
package com.ch999.bidbase.request

import com.ch999.lib.jiujicache.JiujiCache
import kotlin.jvm.JvmStatic
import okhttp3.Call
import org.json.JSONArray

class ResultCallbackHandler {
    companion object {
        const val KEY_APP_EXCEPTION_LOG = "AppExceptionLog"


        private const val MAX_EXCEPTION_COUNT = 100

        const val LOG_OUT_MSG_POSTFIX = "(logout)"


        //存储错误日志
        @JvmStatic
        @Synchronized
        fun saveExceptionLog(log: String) {
            var jsonArray = JiujiCache.getObject(KEY_APP_EXCEPTION_LOG, JSONArray::class.java)
            if (jsonArray == null) {
                jsonArray = JSONArray()
            }
            // Removes entries from the oldest end while more than 100 remain, then appends one, so
            // the array holds at most 101 entries after a save.
            while (jsonArray.length() > MAX_EXCEPTION_COUNT) {
                jsonArray.remove(0)
            }
            jsonArray.put(log)
            JiujiCache.putObject(KEY_APP_EXCEPTION_LOG, jsonArray)
        }

        @JvmStatic
        fun onErrorRecord(call: Call, e: Exception, url: String?, result: String?) {
        }
    }
}
