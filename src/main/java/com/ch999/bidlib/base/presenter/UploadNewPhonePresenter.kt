/*
 * Sends an SMS code to a new phone number, then checks the number together with the entered code,
 * passing each outcome to the view. The view is the constructor context cast to IPhoneChangeView,
 * so the context must implement that interface.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.contract.PhoneChangeContract
import com.ch999.bidlib.base.request.DataControl
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

/**
 * Describe:  上传新手机号
 */
class UploadNewPhonePresenter(context: Context) : PhoneChangeContract.IPhoneChangePresenter {
    private val mDataC: DataControl = DataControl()
    /**
     * Throws ClassCastException at construction if the context does not implement
     * IPhoneChangeView.
     */
    private val mView: PhoneChangeContract.IPhoneChangeView = context as PhoneChangeContract.IPhoneChangeView
    private val mContext = context

    override fun sendTextMsg(phone: String) {
        mDataC.sendNewPhoneTextMsg(mContext, phone, object : ResultCallback<String>(mContext, JsonGenericsSerializator()) {
            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.onSendTextSuccess(mContext)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                // A null exception message is reported as an empty string.
                mView.onSendTextFailures(e.message ?: "")
            }
        })
    }

    /**
     * Reads the phone from index 0 and the code from index 1, and any missing entry becomes "".
     * For example, checkMsgInfo("x") checks phone "x" with code "".
     */
    override fun checkMsgInfo(vararg infoFled: String) {
        val phone = infoFled.getOrNull(0) ?: ""
        val sendCode = infoFled.getOrNull(1) ?: ""
        mDataC.checkNewPhoneTextMsg(mContext, phone, sendCode, object : ResultCallback<String>(mContext, JsonGenericsSerializator()) {
            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.onCheckInfoSuccess()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                mView.onCheckInfoFailures(e.message ?: "")
            }
        })
    }
}
