/*
 * Functional interface, so a lambda can turn any throwable into a UserVisibleException.
 */
package com.ch999.lib.jiujihttp.error

fun interface UserVisibleExceptionHandler {
    fun handler(e: Throwable): UserVisibleException
}
