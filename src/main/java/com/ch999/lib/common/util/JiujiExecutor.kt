/*
 * Runs tasks either on one lazily started background HandlerThread or on the main looper, with an
 * optional delay in milliseconds. Background tasks share that single thread, so they run one after
 * another in posting order.
 */
package com.ch999.lib.common.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import kotlin.jvm.JvmStatic

object JiujiExecutor {

    private val handlerThread by lazy {
        HandlerThread("JiujiExecutor.handlerThread").apply { start() }
    }

    private val backgroundHandler by lazy {
        Handler(handlerThread.looper)
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 在后台执行耗时操作
     */
    @JvmStatic
    @JvmOverloads
    fun runInBackground(delayed: Long = 0, task: () -> Unit) {
        if (delayed == 0L) {
            // A zero delay queues the task at once; any other value goes to postDelayed.
            backgroundHandler.post { task() }
        } else {
            backgroundHandler.postDelayed({ task() }, delayed)
        }
    }

    /**
     * 在主线程中执行UI相关操作
     */
    @JvmStatic
    @JvmOverloads
    fun runOnMainThread(delayed: Long = 0, task: () -> Unit) {
        if (delayed == 0L) {
            // With no delay on the main thread, the task runs synchronously and finishes before
            // this call returns.
            if (Looper.myLooper() == Looper.getMainLooper())
                task()
            else
                mainHandler.post { task() }
        } else {
            mainHandler.postDelayed({ task() }, delayed)
        }
    }

    @JvmStatic
    fun onDestroy() {
        // Quitting drops pending background tasks, and later posts to the background handler are
        // not run. The thread is lazy, so calling this first starts it only to stop it.
        this.handlerThread.quit()
    }
}
