/*
 * Decodes a body with Gson into the wrapper class given as genericResponseClass, runs the optional
 * validator on it, and returns either the wrapper or only its data. The requested type picks
 * which: a type whose raw type is the wrapper returns the wrapper, while any other type, say User,
 * is parsed as wrapper<User> and its data returned.
 */
package com.ch999.lib.jiujihttp.converter

import com.ch999.lib.jiujihttp.error.ResponseException
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.lib.jiujihttp.response.ResponseValidator
import com.ch999.lib.jiujihttp.type.ParameterizedTypeImpl
import okhttp3.ResponseBody
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class GenericResponseBodyConverterImpl<Response : GenericResponse<*>>(
    val genericResponseClass: Class<Response>,
    private var gsonConverterFactory: GsonConverterFactory? = null,
    private val responseValidator: ResponseValidator<Response>? = null,
) : ResponseBodyConverter {
    /**
     * Builds a default GsonConverterFactory on first access when none was given, then keeps it for
     * later calls.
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
        val isGenericResponseType: Boolean
        val responseType: ParameterizedType
        // Types that are not the response wrapper itself are parsed wrapped in it
        if ((type as? ParameterizedType)?.rawType == genericResponseClass) {
            responseType = type as ParameterizedType
            isGenericResponseType = true
        } else {
            val sonType = type
            responseType = ParameterizedTypeImpl(genericResponseClass, sonType)
            isGenericResponseType = false
        }
        val converter = factory.responseBodyConverter(responseType, null, null)
        val response = converter?.convert(responseBody) as? GenericResponse<*>
            ?: throw ResponseException("response is null")
        // Validation runs before unwrapping, so a rejected response throws even when only data was
        // asked for.
        responseValidator?.validate(response as Response)
        if (isGenericResponseType) {
            return response as T
        }
        // Null data becomes an empty string for String or an empty map for Any; any other type
        // throws.
        val data = response.data ?: when (type) {
            String::class.java -> ""
            Any::class.java -> emptyMap<Any, Any>()
            else -> throw ResponseException("data is null, excepted type: $type")
        }
        return data as T
    }
}
