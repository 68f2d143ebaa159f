/*
 * Full request lifecycle callback that combines success and error handling with start, stop and
 * completion hooks.
 */
package com.ch999.lib.jiujihttp.callback

/**
 * 回调
 */
interface RequestCallback<T> : RequestSuccessCallback<T>, RequestErrorCallback {

    /**
     * 开始执行请求
     */
    fun onStart()

    /**
     * 停止执行请求
     */
    fun onStop()

    /**
     * 请求完成
     */
    fun onComplete()

    override fun onSuccess(result: T)

    override fun onError(e: Throwable)

}
