package com.ch999.bid.hall.Control

import android.content.Context

import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.utils.ResultCallback
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call

/**
 * Wraps the violation check request so callers can await the result from a coroutine.
 */
class HallDataControl {

    private fun violationCheck(context: Context?, resultCallback: ResultCallback<String>) {
        // With no context the request is never sent and no callback fires.
        context ?: return
        OkHttpUtils().get()
            .url("${BidBaseControl.BId_BASE_URL_NEW}user/violation/check/v1?xservicename=paimai")
            .tag(context)
            .build()
            .execute(resultCallback)
    }

    // 请求失败视为违规，请求成功视为未违规
    suspend fun checkIsViolations(context: Context?): Boolean {
        // Only the request outcome matters here: an error yields true, any success yields false,
        // whatever the response says.
        // Without a context the request cannot be sent, which counts as a failed request.
        context ?: return true
        val futureData =  suspendCancellableCoroutine <Boolean>{ continuation ->
            val serializator = JsonGenericsSerializator()
            violationCheck(context, object : ResultCallback<String>(context, serializator) {
                override fun onError(call:Call, e: Exception, id: Int) {
                    // The request is not cancelled along with the coroutine; a late callback is
                    // dropped so a cancelled continuation is not resumed.
                    if (continuation.isCancelled) return
                    continuation.resume(true)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    if (continuation.isCancelled) return
                    continuation.resume(false)
                }
            })
        }
        return futureData
    }

}
