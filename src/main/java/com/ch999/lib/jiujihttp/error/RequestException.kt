/*
 * Message plus optional cause; @JvmOverloads gives Java a message-only constructor.
 */
package com.ch999.lib.jiujihttp.error

class RequestException @JvmOverloads constructor(message: String?, cause: Throwable? = null) : Exception(message, cause)
