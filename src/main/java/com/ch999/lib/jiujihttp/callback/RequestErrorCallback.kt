/*
 * Single-method error listener, used alone or within RequestCallback.
 */
package com.ch999.lib.jiujihttp.callback

/**
 * 请求异常回调
 */
interface RequestErrorCallback {

    fun onError(e: Throwable)

}
