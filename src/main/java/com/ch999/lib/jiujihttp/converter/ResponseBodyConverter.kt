/*
 * Common contract of the converters here: turn a response body into a value of the given
 * reflective type.
 */
package com.ch999.lib.jiujihttp.converter

import com.ch999.lib.jiujihttp.error.ResponseException
import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

interface ResponseBodyConverter {

    @Throws(ResponseException::class, IOException::class)
    fun <T : Any?> convert(responseBody: ResponseBody, type: Type): T
}
