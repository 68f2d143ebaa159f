/*
 * Common contract for responses exposing a nullable code, message and payload.
 */
package com.ch999.lib.jiujihttp.response

interface GenericResponse<out T> {
    val code: Int?
    fun getMsg(): String
    val data: T?
}
