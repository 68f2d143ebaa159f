/*
 * Routes throwables to optional logger and reporter hooks, wrapping each one in a
 * DescriptionException. The wrapper's message is the given message, else the throwable's own
 * message, else an empty string. An unset hook makes the call do nothing. Failures inside a hook
 * are swallowed, so logAndReport still reports after a failed log.
 */
package com.ch999.lib.common.extension

object ExceptionExtensions {

    var logger: ((Throwable) -> Unit)? = null
    var reporter: ((Throwable) -> Unit)? = null

    @JvmOverloads
    fun log(throwable: Throwable?, message: String? = null) {
        try {
            logger?.invoke(create(throwable, message))
        } catch (_: Throwable) {
            // Do nothing.
        }
    }

    @JvmOverloads
    fun report(throwable: Throwable?, message: String? = null) {
        try {
            reporter?.invoke(create(throwable, message))
        } catch (_: Throwable) {
            // Do nothing.
        }
    }

    @JvmOverloads
    fun logAndReport(throwable: Throwable?, message: String? = null) {
        // Log throwable;
        log(throwable, message)
        // Report throwable.
        report(throwable, message)
    }

    private fun create(throwable: Throwable?, message: String? = null): DescriptionException {
        return DescriptionException(
            message = message ?: throwable?.message ?: "",
            cause = throwable
        )
    }
}
