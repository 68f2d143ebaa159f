/*
 * Requests an SMS code for unbinding a phone and then submits the unbind with that code. Each
 * outcome is exposed as a Kotlin Result in public LiveData that the view observes directly, which
 * is why observeLiveData is left empty.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ch999.bidlib.base.control.ReplacePhoneControl
import com.ch999.lib.jiujihttp.callback.GenericResponseCallback
import com.ch999.lib.jiujihttp.response.GenericResponse

class UnbindPhoneViewModel : BaseViewModel<BaseAACView>() {

    val mSendVerifyResult = MutableLiveData<Result<String>>()

    val mUnbindResult = MutableLiveData<Result<Any>>()

    /**
     * Created on first use, so constructing the view model makes no control instance.
     */
    private val mDataControl by lazy {
        ReplacePhoneControl()
    }

    fun sendVerificationCode() {
        mDataControl.sendUnbindVerificationCode(object : GenericResponseCallback<Any>() {

            override fun onSuccess(result: GenericResponse<Any>, data: Any?, resultMsg: String?) {
                // When the server returns no message, a fixed default text is reported instead.
                mSendVerifyResult.value = Result.success(resultMsg ?: "短信已发送")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mSendVerifyResult.value = Result.failure(e)
            }

        })
    }

    fun unbindPhone(code: String) {
        // The unbind outcome is written by ReplacePhoneControl straight into mUnbindResult, not
        // through a callback here.
        mDataControl.unbindPhone(code, mUnbindResult)
    }

    override fun observeLiveData() {

    }

}
