/*
 * Adds chainable Result hooks. Each runs its action only for the matching outcome and then returns
 * the same Result.
 */
package com.ch999.lib.jiujihttp.request

fun <T> Result<T>.success(action: (T) -> Unit): Result<T> {
    if (isSuccess) {
        action.invoke(getOrNull() as T)
    }
    return this
}

fun <T> Result<T>.error(errorCallback: ((Throwable) -> Unit)): Result<T> {
    exceptionOrNull()?.apply {
        errorCallback.invoke(this)
    }
    return this
}
