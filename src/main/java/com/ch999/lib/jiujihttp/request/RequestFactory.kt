/*
 * Abstracts the creation of a GenericRequest from a config, a reflected result Type and a method.
 */
package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import java.lang.reflect.Type

interface RequestFactory {
    
    fun <T> request(config: JiujiHttpConfig, type: Type, method: String): GenericRequest<T>

}
