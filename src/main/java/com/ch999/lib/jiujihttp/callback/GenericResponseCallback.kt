/*
 * Adapts SimpleRequestCallback to GenericResponse results and leaves the other lifecycle callbacks
 * empty.
 */
package com.ch999.lib.jiujihttp.callback

import com.ch999.lib.jiujihttp.response.GenericResponse

/**
 * 业务响应 [Callback]
 */
abstract class GenericResponseCallback<T> : SimpleRequestCallback<GenericResponse<T>>() {

    /**
     * Splits the response into its data and message and passes them to the abstract overload.
     */
    override fun onSuccess(result: GenericResponse<T>) {
        onSuccess(result, result.data, result.getMsg())
    }

    abstract fun onSuccess(result: GenericResponse<T>, data: T?, resultMsg: String?)

}
