/*
 * Renders one value as log text: throwables as full stack traces, object arrays deeply and
 * primitive arrays element by element, everything else through toString.
 */
package com.ch999.lib.log.converter

/**
 * 普通对象日志转换器。只处理普通对象，不处理 JSON。
 */
class SimpleObjectConverter : LogConverter {

    override fun from(obj: Any?): String {
        // Arrays need their own branches because an array's toString prints only a type and hash;
        // null falls to else and gives "null".
        return when( obj ) {
            is Throwable -> obj.stackTraceToString()
            is Array<*> -> java.util.Arrays.deepToString(obj)
            is BooleanArray -> java.util.Arrays.toString(obj)
            is CharArray -> java.util.Arrays.toString(obj)
            is ByteArray -> java.util.Arrays.toString(obj)
            is ShortArray -> java.util.Arrays.toString(obj)
            is IntArray -> java.util.Arrays.toString(obj)
            is LongArray -> java.util.Arrays.toString(obj)
            is FloatArray -> java.util.Arrays.toString(obj)
            is DoubleArray -> java.util.Arrays.toString(obj)
            else -> obj.toString()
        }
    }

}
