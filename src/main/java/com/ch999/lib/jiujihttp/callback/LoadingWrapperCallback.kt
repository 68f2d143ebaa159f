/*
 * Wraps an optional RequestCallback so that loading is shown on start and hidden on stop, and
 * forwards every lifecycle event to the wrapped callback.
 */
package com.ch999.lib.jiujihttp.callback

import android.app.Dialog
import androidx.lifecycle.MutableLiveData

/**
 * Loading [RequestCallback]
 * 默认处理 onStart onStop
 */
open class LoadingWrapperCallback<T> : RequestCallback<T> {

    private val loadingCallback: LoadingCallback

    /**
     * When this is null, only the loading indicator reacts to events, and success and error are
     * ignored.
     */
    private val actualCallback: RequestCallback<T>?

    constructor(loadingCallback: LoadingCallback, actualCallback: RequestCallback<T>? = null) {
        this.loadingCallback = loadingCallback
        this.actualCallback = actualCallback
    }

    constructor(loadingDialog: Dialog) : this(LoadingCallback(loadingDialog))

    constructor(loadingLiveData: MutableLiveData<Boolean>) : this(LoadingCallback(loadingLiveData))

    /**
     * Shows loading before the wrapped callback runs its own onStart.
     */
    override fun onStart() {
        loadingCallback.onStart()
        actualCallback?.onStart()
    }

    /**
     * Hides loading first, then notifies the wrapped callback.
     */
    override fun onStop() {
        loadingCallback.onStop()
        actualCallback?.onStop()
    }

    override fun onSuccess(result: T) {
        actualCallback?.onSuccess(result)
    }

    override fun onError(e: Throwable) {
        actualCallback?.onError(e)
    }

    override fun onComplete() {
        actualCallback?.onComplete()
    }

}
