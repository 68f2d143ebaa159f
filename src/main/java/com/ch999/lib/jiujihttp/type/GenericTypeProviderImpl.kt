/*
 * Supplies request types from the explicit param.type or from a class's first superclass type
 * argument, and throws a RequestException when neither is found.
 */
package com.ch999.lib.jiujihttp.type

import com.ch999.lib.jiujihttp.error.RequestException
import com.ch999.lib.jiujihttp.param.RequestParam
import java.lang.reflect.Type

class GenericTypeProviderImpl : TypeProvider {
    @Throws(RequestException::class)
    override fun getType(param: RequestParam): Type {
        return param.type ?: throw RequestException("param.type is null")
    }

    @Throws(RequestException::class)
    override fun getGenericType(clazz: Class<*>): Type {
        // Interfaces are not searched, and only argument index 0 is read.
        return ClassUtils.getGenericType(clazz) ?: throw RequestException(
            "getGenericType from $clazz is null"
        )
    }
}
