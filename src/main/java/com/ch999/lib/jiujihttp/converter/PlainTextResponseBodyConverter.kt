/*
 * Returns the whole body read as text and ignores the requested type; the string is cast unchecked
 * to T.
 */
package com.ch999.lib.jiujihttp.converter

import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

internal class PlainTextResponseBodyConverter : ResponseBodyConverter {
    @Throws(IOException::class)
    override fun <T: Any?> convert(
        responseBody: ResponseBody,
        type: Type
    ): T {
        return responseBody.string() as T
    }

}
