/*
 * Checks the cancel_tag header of each OkHttp request against the active flags held by
 * CancelRequestManager. Requests without a tag pass straight through. A tag that is set to false,
 * or was never registered, cancels the call.
 */
package com.ch999.lib.jiujihttp.interceptor

import com.ch999.lib.jiujihttp.JiujiHttp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求拦截器，通过请求 tag 对网络请求进行拦截和取消
 */
class CancelRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.header(CancelRequestManager.CANCEL_TAG)
        return if (tag.isNullOrEmpty()) {
            chain.proceed(request)
        } else {
            // 未设置过的 tag 视为不活跃
            val isActive = CancelRequestManager.activeMap[tag] ?: false
            if (isActive.not()) {
                JiujiHttp.log("设置的 tag = $tag 不活跃，取消请求")
                chain.call().cancel()

            } else {
                JiujiHttp.log("设置的 tag = $tag 活跃，继续请求")
            }

            // Both branches strip the marker header so it is not sent. They keep its value as the
            // OkHttp request tag.
            val newRequest = request.newBuilder()
                .removeHeader(CancelRequestManager.CANCEL_TAG)
                .tag(tag)
                .build()
            chain.proceed(newRequest)
        }
    }
}
