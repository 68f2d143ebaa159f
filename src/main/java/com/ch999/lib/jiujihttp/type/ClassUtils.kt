/*
 * Finds one type argument of a class's generic superclass, optionally also its interfaces, by
 * walking up the hierarchy.
 */
package com.ch999.lib.jiujihttp.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ClassUtils {
    /**
     * Type 是否是带参数的Class类型，获取参数类型
     * @param argumentIndex 参数类型索引
     * @param includeInterface 是否同时从 [type] 的带参数的泛型接口中查找参数类型
     */
    fun getGenericType(type: Type?, argumentIndex: Int = 0, includeInterface: Boolean = false): Type? {
        if (type == null) {
            return null
        }
        if (type == Any::class.java) {
            return null
        }
        // Only a raw Class is inspected, so a ParameterizedType passed in yields null.
        val clazz = type as? Class<*> ?: return null
        val superclass = clazz.genericSuperclass
        if (superclass == null) {
            return null
        }
        //找父类的泛型
        return (superclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(argumentIndex)
                //找接口的泛型
                ?: (if (includeInterface) {
                    clazz.genericInterfaces
                        .firstNotNullOfOrNull { ((it as? ParameterizedType)?.actualTypeArguments?.getOrNull(argumentIndex)) }
                } else {
                    null
                })
                //递归向上查找
                ?: getGenericType(superclass, argumentIndex, includeInterface)
    }
}
