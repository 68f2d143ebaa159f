/*
 * Single-method listener that receives the typed request result.
 */
package com.ch999.lib.jiujihttp.callback

/**
 * 请求结果回调
 */
interface RequestSuccessCallback<T> {

    fun onSuccess(result: T)

}
