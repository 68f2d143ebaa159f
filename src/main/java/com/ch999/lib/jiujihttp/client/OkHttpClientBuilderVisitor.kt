/*
 * Single-method hook, usable as a lambda, that receives an OkHttpClient.Builder to configure.
 */
package com.ch999.lib.jiujihttp.client

import okhttp3.OkHttpClient

/**
 * 初始化 [OkHttpClient.Builder] 用
 */
fun interface OkHttpClientBuilderVisitor {

    fun visit(builder: OkHttpClient.Builder)

}
