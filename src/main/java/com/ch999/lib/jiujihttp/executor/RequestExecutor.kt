/*
 * Declares how a Request is run in three ways: with callback delivery, as a suspending call that
 * returns the converted result, or as a file download through DownloadCallback. Cancel aborts
 * in-flight calls that match a tag string.
 */
package com.ch999.lib.jiujihttp.executor

import com.ch999.lib.jiujihttp.callback.DownloadCallback
import com.ch999.lib.jiujihttp.callback.RequestCallback
import com.ch999.lib.jiujihttp.request.Request

interface RequestExecutor {
    /**
     * 使用回调处理请求和响应
     * @param callback 请求回调
     */
    fun <T> execute(request: Request, callback: RequestCallback<T>)

    /**
     * 使用协程处理请求和响应
     */
    suspend fun <T> execute(request: Request): T

    /**
     * 使用回调处理下载文件请求和响应
     * @param callback 下载回调
     */
    fun execute(request: Request, callback: DownloadCallback)

    /**
     * 取消已经通过okhttpclient请求的数据
     */
    fun cancel(tag: String)
}
