/*
 * Checks a response and reports a failure by throwing.
 */
package com.ch999.lib.jiujihttp.response

interface ResponseValidator<in Response> {
    @Throws(Throwable::class)
    fun validate(response: Response)
}
