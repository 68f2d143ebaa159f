/*
 * Streams a downloaded ResponseBody into a stream from the supplied factory and passes start,
 * progress, error and completion to a DownloadCallback. Copying runs on whichever thread delivers
 * onNext. Each callback call is posted to the main looper through one lazily created Handler. The
 * lastTime field persists across chunks and limits how often progress is posted.
 */
package com.ch999.lib.jiujihttp.subscriber

import android.os.Handler
import android.os.Looper
import com.ch999.lib.jiujihttp.callback.DownloadCallback
import io.reactivex.observers.DisposableObserver
import java.io.OutputStream
import okhttp3.ResponseBody

class DownloadCallbackSubscriber(
    private val callback: DownloadCallback,
    private val outputStreamFactory: (() -> OutputStream)?
) : DisposableObserver<ResponseBody>() {

    /**
     * Created on first use and bound to the main looper, so every callback runs on the UI thread.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())

    }

    private var lastTime = 0L
    public override fun onStart() {
        mainHandler.post {
            // Without a factory the callback gets an error instead of a start, and writing later
            // throws.
            if (outputStreamFactory == null) {
                callback.onError(NullPointerException("outputStreamFactory is null"))
            } else {
                callback.onStart()
            }
        }
    }

    override fun onNext(t: ResponseBody) {
        writeResponseBodyToDisk(t)
    }

    override fun onError(e: Throwable) {
        mainHandler.post { callback.onError(e) }
    }

    override fun onComplete() {
        mainHandler.post { callback.onCompleted() }
    }

    private fun writeResponseBodyToDisk(body: ResponseBody) {
        val fileSize = body.contentLength()
        val buffer = ByteArray(8192)
        outputStreamFactory?.invoke()?.use { output ->
            body.byteStream().use { input ->
                var fileSizeDownloaded: Long = 0
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                    fileSizeDownloaded += read.toLong()
                    // A fraction of contentLength: for example, 4096 of 8192 bytes gives 0.5.
                    val progress = 1f * fileSizeDownloaded / fileSize
                    //控制更新频率,大于100毫秒更新一次或则进度为1时一次性更新,减小UI压力
                    val now = System.currentTimeMillis()
                    // Posts progress when more than 100 ms have passed since the last post, or
                    // when progress reaches exactly 1, so the final value is not skipped.
                    if ((now - lastTime > 100L) || progress == 1f) {
                        lastTime = now
                        mainHandler.post {
                            callback.onProgress(progress = progress)
                        }
                    }
                }
            }
        } ?: throw NullPointerException("outputStream is null")
    }
}
