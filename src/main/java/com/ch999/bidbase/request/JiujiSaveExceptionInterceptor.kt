/*
 * Writes each failed request to the persisted exception log. Logging is skipped only when the
 * request's save_exception config is explicitly false; a missing value still logs.
 */
package com.ch999.bidbase.request

import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.error.UserVisibleException
import com.ch999.lib.jiujihttp.interceptor.ExceptionInterceptor
import com.ch999.lib.jiujihttp.request.Request

class JiujiSaveExceptionInterceptor : ExceptionInterceptor {

    companion object{
        const val CUSTOM_CONFIG_KEY_SAVE_EXCEPTION = "save_exception"
    }
    override fun intercept(request: Request, e: Throwable) {
        if (request.getCustomConfig<Boolean>(CUSTOM_CONFIG_KEY_SAVE_EXCEPTION) == false) {
            return
        }

        // Each entry has the form "tag: url---millis---message". For a UserVisibleException, the
        // cause's message is appended in parentheses.
        val builder = JiujiHttp.tag + ": " + request.url + "---" + System.currentTimeMillis() + "---"
        var message = e.message
        if (e is UserVisibleException) {
            e.cause?.let {
                message =
                    "$message(${it.message})"
            }
        }
        ResultCallbackHandler.saveExceptionLog(builder + message)
    }
}
