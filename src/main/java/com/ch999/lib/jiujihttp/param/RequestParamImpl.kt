/*
 * Every request starts with an empty url, empty insertion-ordered param and header maps, no body,
 * caching off, and null cache age and timeouts. Only what a caller sets differs from these.
 */
package com.ch999.lib.jiujihttp.param

import java.io.OutputStream
import java.lang.reflect.Type

/**
 * The request's settings as plain fields; [com.ch999.lib.jiujihttp.request.GenericRequestImpl]
 * delegates [RequestParam] to it. Params and headers keep their insertion order.
 */
class RequestParamImpl(override var method: String, override var type: Type) : RequestParam {
    override var url: String = ""
    override var params: MutableMap<String, Any?> = LinkedHashMap()
    override var headers: MutableMap<String, Any?> = LinkedHashMap()
    override var body: Any? = null
    override var readCache: Boolean = false
    override var writeCache: Boolean = false
    override var maxCacheTimeSeconds: Long? = null
    override var connectTimeoutMillis: Long? = null
    override var readTimeoutMillis: Long? = null
    override var writeTimeoutMillis: Long? = null
    override var outputStreamFactory: (() -> OutputStream)? = null

    /**
     * Reusing a key replaces its value but keeps its first position: adding a=1, then b=2, then
     * a=3 gives a=3 followed by b=2.
     */
    override fun addParam(key: String, value: Any?) {
        params[key] = value
    }

    /**
     * Same rule as addParam: a repeated header name keeps one entry with the last value.
     */
    override fun addHeader(key: String, value: Any?) {
        headers[key] = value
    }
}
