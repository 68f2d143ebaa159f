/*
 * Single-method hook, usable as a lambda, that is handed an OkHttpClient.
 */
package com.ch999.lib.jiujihttp.client

import okhttp3.OkHttpClient

/**
 * 外部可以通过提供这个访问器获取 [OkHttpClient]
 */
fun interface OkHttpClientVisitor {

    fun visit(client: OkHttpClient)

}
