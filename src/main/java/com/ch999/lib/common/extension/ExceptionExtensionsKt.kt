@file:JvmName("ExceptionExtensionsKt")

package com.ch999.lib.common.extension

/**
 * Log with [ExceptionExtensions.logger].
 */
@JvmOverloads
fun Throwable?.log(
    message: String? = null
) {
    ExceptionExtensions.log(this, message)
}

/**
 * Log and report with [ExceptionExtensions.logger] and [ExceptionExtensions.reporter].
 */
@JvmOverloads
fun Throwable?.logAndReport(
    message: String? = null
) {
    ExceptionExtensions.logAndReport(this, message)
}

/**
 * Alias method for [log].
 */
@JvmOverloads
fun Throwable?.print(
    message: String? = null
) {
    // Calls the extension log, not itself, since the receiver is passed implicitly.
    log(message)
}

/**
 * Alias method for [logAndReport].
 */
@JvmOverloads
fun Throwable?.printAndReport(
    message: String? = null
) {
    logAndReport(message)
}
