/*
 * Combines separate success and error listeners into one RequestCallback and leaves start, stop
 * and completion empty.
 */
package com.ch999.lib.jiujihttp.callback

import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.error.RequestException

/**
 * 将成功回调和异常回调组合为 [RequestCallback]
 * 未指定 errorCallback 时只记录异常日志
 */
class SuccessErrorWrapperCallback<T>(
    var successCallback: RequestSuccessCallback<T>? = null,
    var errorCallback: RequestErrorCallback? = null,
) : SimpleRequestCallback<T>() {

    override fun onSuccess(result: T) {
        successCallback?.onSuccess(result)
    }

    override fun onError(e: Throwable) {
        // When no error listener is set, the exception is wrapped in a RequestException, its stack
        // trace is logged, and it is then dropped.
        if (errorCallback == null) {
            JiujiHttp.log(RequestException("RequestSuccessCallback 没有指定 errorCallback 忽略异常", e).stackTraceToString())
            return
        }
        errorCallback?.onError(e)
    }

}
