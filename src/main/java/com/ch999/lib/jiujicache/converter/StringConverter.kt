/*
 * Turns values into strings and back, given the target class.
 */
package com.ch999.lib.jiujicache.converter

interface StringConverter {

    fun <T> convertToString(value : T): String?

    fun <T> convertFromString(value: String, classOfT: Class<T>): T?
}
