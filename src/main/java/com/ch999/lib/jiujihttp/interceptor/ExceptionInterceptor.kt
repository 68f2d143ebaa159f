/*
 * Declares a hook that is handed a request and a throwable.
 */
package com.ch999.lib.jiujihttp.interceptor

import com.ch999.lib.jiujihttp.request.Request

/**
 * 异常拦截器
 */
interface ExceptionInterceptor {
    fun intercept(request: Request, e: Throwable)
}
