/*
 * Declares a hook that is handed a GenericRequest of any result type.
 */
package com.ch999.lib.jiujihttp.interceptor

import com.ch999.lib.jiujihttp.request.GenericRequest

/**
 * 请求拦截器 网络请求开始执行前拦截
 */
interface RequestInterceptor {

    fun intercept(request: GenericRequest<*>)

}
