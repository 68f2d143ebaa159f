/*
 * Maps an Rx observer's lifecycle onto a RequestCallback: start on subscription, stop on error or
 * completion, and emitted items are ignored.
 */
package com.ch999.lib.jiujihttp.subscriber

import com.ch999.lib.jiujihttp.callback.RequestCallback
import io.reactivex.observers.DisposableObserver

class RequestCallbackSubscriber<T>(
    private val callback: RequestCallback<T>
) : DisposableObserver<T>() {

    override fun onNext(t: T & Any) {}

    override fun onStart() {
        callback.onStart()
    }

    override fun onError(e: Throwable) {
        callback.onStop()
    }

    override fun onComplete() {
        callback.onStop()
    }
}
