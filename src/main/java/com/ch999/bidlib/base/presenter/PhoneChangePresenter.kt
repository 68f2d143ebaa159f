/*
 * Drives the phone-change flow: it sends an SMS code to the current phone and then checks the code
 * the user enters. The presenter takes its view by casting the supplied context, so the context
 * must itself implement IPhoneChangeView. Both requests go through one DataControl, and their
 * callbacks report back to separate success and failure methods on the view.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.contract.PhoneChangeContract
import com.ch999.bidlib.base.request.DataControl
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class PhoneChangePresenter constructor(context: Context) : PhoneChangeContract.IPhoneChangePresenter {
	private var mView : PhoneChangeContract.IPhoneChangeView
	private var mContext : Context
	private var mDataContrl : DataControl
	init {
		mDataContrl = DataControl()
		mContext = context
		// The cast throws ClassCastException at construction if the context does not implement the
		// view interface.
		mView = mContext as PhoneChangeContract.IPhoneChangeView
	}
	
	override fun sendTextMsg(phone: String) {
		val responseCallback = object  : ResultCallback<String>(mContext, JsonGenericsSerializator()){
			override fun onError(call: Call, e: java.lang.Exception, id: Int) {
				// Send failures reach the view only when the exception has a message.
				showViewError(e)
			}
			
			override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
				mView.onSendTextSuccess(mContext)
			}
			
		}
		mDataContrl.sendCurrentPhoneTextMsg(mContext, phone,responseCallback)
	}
	
	/**
	 * The first argument is the code and the second is the phone. A missing argument becomes an
	 * empty string, so checkMsgInfo("1234") sends phone "".
	 */
	override fun checkMsgInfo(vararg infoFled: String) {
		var infoStr = if (0 <= infoFled.lastIndex) infoFled[0] else ""
		var phoneStr = if (1 <= infoFled.lastIndex) infoFled[1]  else ""
		val responsCallback = object  : ResultCallback<String>(mContext,JsonGenericsSerializator()){
			override fun onError(call: Call, e: Exception, id: Int) {
				// Unlike `showViewError`, this always notifies the view and passes "" when the
				// message is null.
				mView.onCheckInfoFailures(if (e.message == null) "" else e.message!!)
			}
			
			override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
				mView.onCheckInfoSuccess()
			}
		}
		
		mDataContrl.checkCurrentPhoneTextMsg(mContext,infoStr, phoneStr, responsCallback)
	}
	
	private fun showViewError(e : Exception){
		e.message?.apply {
			mView.onSendTextFailures(this)
		}
	}
	
}
