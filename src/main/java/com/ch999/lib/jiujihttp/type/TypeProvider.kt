/*
 * Contract for getting the reflective type of a request, either from its parameters or from a
 * class.
 */
package com.ch999.lib.jiujihttp.type

import com.ch999.lib.jiujihttp.error.RequestException
import com.ch999.lib.jiujihttp.param.RequestParam
import java.lang.reflect.Type

interface TypeProvider {
    @Throws(RequestException::class)
    fun getType(param: RequestParam): Type

    @Throws(RequestException::class)
    fun getGenericType(clazz: Class<*>): Type
}
