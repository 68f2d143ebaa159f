/*
 * Supplies a concrete GenericResponse whose fields all start null and whose message has two
 * possible sources.
 */
package com.ch999.lib.jiujihttp.response

open class BaseGenericResponse<T> : GenericResponse<T> {
    override val code: Int? = null
    private val msg: String? = null
    val stats: Int? = null
    override val data: T? = null
    val userMsg: String? = null

    override fun getMsg(): String {
        // Uses a non-empty userMsg first, then msg, and otherwise an empty string.
        return userMsg?.takeIf { it.isNotEmpty() } ?: msg ?: ""
    }
}
