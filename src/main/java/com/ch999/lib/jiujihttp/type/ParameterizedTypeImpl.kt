/*
 * Builds a ParameterizedType at runtime from a raw type and its argument types, with no owner
 * type.
 */
package com.ch999.lib.jiujihttp.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 自定义参数化对象类型
 */
class ParameterizedTypeImpl(
    private val rawType: Type,
    private val actualTypeArguments: Array<Type>
) : ParameterizedType {

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return rawType
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    override fun getActualTypeArguments(): Array<Type> {
        return actualTypeArguments
    }

    /**
     * Convenience form for a single type argument, such as List with String.
     */
    constructor(rawType: Type, actualTypeArgument: Type) : this(
        rawType, arrayOf(actualTypeArgument)
    )
}
