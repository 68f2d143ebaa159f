/*
 * Thrown by the converters on null decoded bodies or missing data.
 */
package com.ch999.lib.jiujihttp.error

class ResponseException @JvmOverloads constructor(message: String?, cause: Throwable? = null) : Exception(message, cause)
