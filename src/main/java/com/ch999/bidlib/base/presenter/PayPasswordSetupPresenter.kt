/*
 * Sets a payment password in two steps: first request a verification code for a mobile number,
 * then submit the new password body. Each step shows the view's loading state, hands a
 * ResultCallback to a DataControl, and then hides loading and reports success or failure with a
 * message through the matching view method. The view is injected through the constructor, and
 * `detachView` cancels in-flight requests by context tag.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.control.UpdatePayPasswordBody
import com.ch999.bidlib.base.request.DataControl
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class PayPasswordSetupPresenter constructor(
	val mView : BidMainContract.IPayPasswordSetupView,
	private val mContext: Context
) : BidMainContract.IPayPasswordSetupPresenter {
	
	private val dataControl = DataControl()
	
	/**
	 * Cancels the HTTP requests tagged with the given context; a null context throws through the
	 * `!!`.
	 */
	override fun detachView(context: Context?) {
		val okhttp = OkHttpUtils()
		okhttp.cancelTag(context!!)
	}
	
	override fun requireVerificationCode(context: Context, mobile : String) {
		mView.showLoading()
		val callback = object :
			ResultCallback<String>(context, JsonGenericsSerializator()){
			override fun onError(call: Call, e: Exception, id: Int) {
				mView.hideLoading()
				// Success is reported only by message text, since the response body is ignored;
				// errors without a message fall back to a fixed text.
				mView.onRequireVerificationCodeResult(
					false,
					if (e.message.isNullOrEmpty()) "未知错误" else e.message!!)
			}
			
			override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
				mView.hideLoading()
				mView.onRequireVerificationCodeResult(
					true,
					"请查看短信")
				
			}
		}
		
		dataControl.sendVerifySecondPassword(context,mobile, callback)
	}
	
	/**
	 * Follows the same loading and report pattern as `requireVerificationCode`, but sends the
	 * whole UpdatePayPasswordBody to `updatePayPassword` and reports through
	 * `onSetupPayPasswordResult`.
	 */
	override fun setupPayPassword(context: Context, body: UpdatePayPasswordBody) {
		mView.showLoading()
		val callback = object : ResultCallback<String>(context, JsonGenericsSerializator()){
			override fun onError(call: Call, e: Exception, id: Int) {
				mView.hideLoading()
				mView.onSetupPayPasswordResult(
					false,
					if (e.message.isNullOrEmpty()) "未知错误" else e.message!!)
			}
			
			override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
				mView.hideLoading()
				mView.onSetupPayPasswordResult(
					true,
					"修改成功")
			}
			
		}
		
		dataControl.updatePayPassword(context, body, callback)
	}
	
	
}
