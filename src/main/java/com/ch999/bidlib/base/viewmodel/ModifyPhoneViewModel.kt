/*
 * Drives the phone-number change flows. Two methods request SMS codes and report the outcome
 * through mSendVerifyResult. Two others send the new phone, code and password as a JSON object to
 * ReplacePhoneControl, which is handed mBindResult to fill. Both code requests share one LiveData,
 * so an observer cannot tell which request produced a value.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.ch999.bidlib.base.control.ReplacePhoneControl
import com.ch999.lib.jiujihttp.callback.GenericResponseCallback
import com.ch999.lib.jiujihttp.response.GenericResponse

/**
 * 修改手机号的VM
 */
class ModifyPhoneViewModel : BaseViewModel<BaseAACView>() {
    /**
     * Holds success with the server message, or with a default text when that message is null.
     * Otherwise it holds failure with the thrown error.
     */
    val mSendVerifyResult = MutableLiveData<Result<String>>()
    /**
     * Written by ReplacePhoneControl rather than by this class; binding and modifying both post
     * here.
     */
    val mBindResult = MutableLiveData<Result<Any>>()
    /**
     * Created on the first request made through this ViewModel.
     */
    private val mDataControl by lazy { ReplacePhoneControl() }
    override fun observeLiveData() {
    }

    fun sendBindVerificationCode(newPhone: String) {
        mDataControl.sendBindVerificationCode(newPhone,
            object : GenericResponseCallback<Any>() {
                override fun onSuccess(
                    result: GenericResponse<Any>,
                    data: Any?,
                    resultMsg: String?
                ) {
                    mSendVerifyResult.value = Result.success(resultMsg ?: "短信已发送")
                }

                override fun onError(e: Throwable) {
                    // The base callback's error handling runs before the failure is posted.
                    super.onError(e)
                    mSendVerifyResult.value = Result.failure(e)
                }
            })
    }

    fun sendModifyVerificationCode(newPhone: String) {
        mDataControl.sendModifyVerificationCode(newPhone,
            object : GenericResponseCallback<Any>() {
                override fun onSuccess(
                    result: GenericResponse<Any>,
                    data: Any?,
                    resultMsg: String?
                ) {
                    mSendVerifyResult.value = Result.success(resultMsg ?: "短信已发送")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mSendVerifyResult.value = Result.failure(e)
                }
            })
    }

    fun bindNewPhoneNo(newPhone: String, code: String, password: String) {
        val jsonObject = JSONObject()
        // These three keys form the request body. bindNewPhoneNo and modifyUserPhoneNo build
        // identical bodies and differ only in which control method they call.
        jsonObject["newPhone"] = newPhone
        jsonObject["code"] = code
        jsonObject["password"] = password
        mDataControl.bindNewPhoneNo(jsonObject, mBindResult)
    }

    fun modifyUserPhoneNo(newPhone: String, code: String, password: String) {
        val jsonObject = JSONObject()
        jsonObject["newPhone"] = newPhone
        jsonObject["code"] = code
        jsonObject["password"] = password
        mDataControl.modifyUserPhoneNo(jsonObject, mBindResult)
    }
}
