/*
 * Describes the mutable state that one request carries: URL, method, params, headers, body,
 * expected result Type, cache flags, timeouts and an optional output stream factory. It also has
 * helpers that add a single param or header.
 */
package com.ch999.lib.jiujihttp.param

import java.io.OutputStream
import java.lang.reflect.Type

interface RequestParam {

    var url : String

    var method: String

    var params : MutableMap<String, Any?>

    var headers : MutableMap<String, Any?>

    var body : Any?

    var type: Type

    var readCache: Boolean

    var writeCache: Boolean

    var maxCacheTimeSeconds: Long?

    var connectTimeoutMillis : Long?

    var readTimeoutMillis : Long?

    var writeTimeoutMillis : Long?

    var outputStreamFactory: (() -> OutputStream)?

    fun addParam(key: String, value: Any?)

    fun addHeader(key: String, value: Any?)

}
