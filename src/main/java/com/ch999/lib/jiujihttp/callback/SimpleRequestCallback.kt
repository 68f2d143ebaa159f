package com.ch999.lib.jiujihttp.callback

/**
 * [RequestCallback] 的空实现
 * 很多情况下只需要实现 [onSuccess] [onError]
 */
open class SimpleRequestCallback<T> : RequestCallback<T> {

    // region [RequestCallback]

    override fun onStart() {
        //empty
    }

    /**
     * Every hook is a no-op; subclasses override only what they need.
     */
    override fun onStop() {
        //empty
    }

    override fun onSuccess(result: T) {
        //empty
    }

    override fun onError(e: Throwable) {
        //empty
    }

    override fun onComplete() {
        //empty
    }

    // endregion [RequestCallback]

}
