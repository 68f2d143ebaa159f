/*
 * Carries a user-facing hint text; the exception handler returns instances unchanged.
 */
package com.ch999.lib.jiujihttp.error

class UserVisibleException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    Exception(message, cause)
