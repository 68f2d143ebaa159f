/*
 * Passes exceptions to an optional logger as stack-trace text; while logger is null, every
 * reported error is dropped.
 */
package com.ch999.lib.view.recyclerview

object JiujiRecyclerViewHelper {

    fun handleException(msg: String) {
        handleException(java.lang.RuntimeException(msg))
    }

    fun handleException(e: Throwable?) {
        logger?.invoke(e?.stackTraceToString())
    }

    var logger: ((String?) -> Unit)? = null
}
