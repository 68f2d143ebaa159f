/*
 * Wraps each server request of the phone-number change flow in DataControl and turns its callback
 * into a LiveData value that a view can observe. Every public method passes its Context both to
 * the request and to a ResultFloodTypeCallback. On error, a method shows the exception message in
 * a toast dialog and posts no value. The DataControl is created only in observeLiveData, so the
 * request methods do nothing until that has run.
 */
package com.ch999.bidlib.base.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.request.DataControl
import okhttp3.Call

/** 更换手机号-ViewModel */
class PhoneChangeViewModel : BaseViewModel<BaseAACView>() {

    /**
     * Stays null until observeLiveData runs; every request below uses ?., so while it is null each
     * call silently skips the request.
     */
    var mDataControl: DataControl? = null
    /**
     * Holds the Boolean the server returns rather than a value computed here; both true and false
     * mean the request itself succeeded.
     */
    var balanceIsZero = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, on success; a failed request leaves it unchanged, so observers never
     * receive false from this method.
     */
    var verifyCodeIsSuccess = MutableLiveData<Boolean>()
    var realNameIsVerify = MutableLiveData<Boolean>()
    var confirmIsSuccess = MutableLiveData<Boolean>()
    var confirmUserIsSuccess = MutableLiveData<Boolean>()
    var updateCodeIsSuccess = MutableLiveData<Boolean>()
    var updatePhoneIsSuccess = MutableLiveData<Boolean>()

    /**
     * Creates a fresh DataControl on every call, replacing any earlier instance.
     */
    override fun observeLiveData() {
        mDataControl = DataControl()
    }

    fun checkUserBalance(context: Context) {
        mDataControl?.checkUserBalance(context, object : ResultFloodTypeCallback<Boolean>(context) {
            override fun onSucc(response: Boolean, extra: String?, extraMsg: String?, id: Int) {
                // Assigning LiveData.value is only allowed on the main thread.
                balanceIsZero.value = response
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                // Errors never touch balanceIsZero, so observers keep whatever value it held
                // before.
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }
        })
    }

    fun sendPhoneCode(context: Context, phoneNum: String) {
        mDataControl?.sendPhoneCode(context, phoneNum, object : ResultFloodTypeCallback<Any>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                verifyCodeIsSuccess.value = true
            }
        })
    }

    fun checkUserCertification(context: Context) {
        mDataControl?.checkUserCertification(context, object : ResultFloodTypeCallback<Boolean>(context) {
            override fun onSucc(response: Boolean, extra: String?, extraMsg: String?, id: Int) {
                realNameIsVerify.value = response
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }
        })
    }

    /**
     * Sends the number and SMS code together; confirmIsSuccess becomes true for any successful
     * response, whatever its body contains.
     */
    fun securityConfirm(context: Context, phoneNum: String, SMSCode: String) {
        mDataControl?.securityConfirm(context, phoneNum, SMSCode, object : ResultFloodTypeCallback<Any>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                confirmIsSuccess.value = true
            }
        })
    }

    fun confirmUserInfo(context: Context, name: String, idCard: String) {
        mDataControl?.confirmUserInfo(context, name, idCard, object : ResultFloodTypeCallback<Boolean>(context) {
            override fun onSucc(response: Boolean, extra: String?, extraMsg: String?, id: Int) {
                // Unlike securityConfirm, this stores the server's Boolean, so a completed request
                // can still post false.
                confirmUserIsSuccess.value = response
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }
        })
    }

    fun updateSendPhoneCode(context: Context, phoneNum: String) {
        mDataControl?.updateSendPhoneCode(context, phoneNum, object : ResultFloodTypeCallback<Any>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                updateCodeIsSuccess.value = true
            }
        })
    }

    /**
     * Nothing here checks that updateSendPhoneCode ran first; the order of steps is left to the
     * caller.
     */
    fun updatePhone(context: Context, phoneNum: String, SMSCode: String) {
        mDataControl?.updatePhone(context, phoneNum, SMSCode, object : ResultFloodTypeCallback<Any>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                updatePhoneIsSuccess.value = true
            }
        })
    }
}
