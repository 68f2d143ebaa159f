/*
 * Default RequestFactory that builds every GenericRequest as a GenericRequestImpl from the given
 * config, result Type and method string.
 */
package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import java.lang.reflect.Type

class GenericRequestFactoryImpl : RequestFactory {

    override fun <T> request(
        config: JiujiHttpConfig, type: Type, method: String
    ): GenericRequest<T> {
        return GenericRequestImpl(config, type, method)
    }

}
