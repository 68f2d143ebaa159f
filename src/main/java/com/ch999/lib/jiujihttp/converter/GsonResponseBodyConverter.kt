/*
 * Decodes a body with a Gson converter for exactly the requested type, with no wrapper or
 * validation.
 */
package com.ch999.lib.jiujihttp.converter

import com.ch999.lib.jiujihttp.error.ResponseException
import okhttp3.ResponseBody
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

internal class GsonResponseBodyConverter(
    private var gsonConverterFactory: GsonConverterFactory? = null,
) : ResponseBodyConverter {
    /**
     * Creates a default GsonConverterFactory on first access when none was passed in and stores it
     * for reuse.
     */
    private val factory: GsonConverterFactory
        get() {
            var factory = gsonConverterFactory
            if (factory == null) {
                factory = GsonConverterFactory.create()
                gsonConverterFactory = factory
            }
            return factory
        }

    @Throws(ResponseException::class, IOException::class)
    override fun <T : Any?> convert(responseBody: ResponseBody, type: Type): T {
        val converter = factory.responseBodyConverter(type, null, null)
        // A null converter or null result throws ResponseException rather than returning null.
        val response = converter?.convert(responseBody)
            ?: throw ResponseException("response is nul")
        return response as T
    }
}
