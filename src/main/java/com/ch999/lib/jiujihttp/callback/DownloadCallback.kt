package com.ch999.lib.jiujihttp.callback

/**
 * 下载回调
 */
interface DownloadCallback {

    /**
     * 开始
     */
    fun onStart()

    /**
     * 下载进度
     *
     * @param progress 进度
     */
    fun onProgress(progress: Float)

    /**
     * 成功
     */
    fun onCompleted()

    /**
     * 失败
     */
    fun onError(e: Throwable)

}
