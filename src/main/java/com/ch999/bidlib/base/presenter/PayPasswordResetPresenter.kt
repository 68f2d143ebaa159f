/*
 * Presenter that changes the pay password. resetPayPassword shows loading and sends an
 * UpdatePayPasswordBody with the UPDATE flag through DataControl. On success and on error alike it
 * hides loading first, then reports a flag and a message through onResetPayPasswordResult.
 * detachView cancels OkHttp requests tagged with the given context.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.control.PayPasswordOperationFlag
import com.ch999.bidlib.base.control.UpdatePayPasswordBody
import com.ch999.bidlib.base.request.DataControl
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class PayPasswordResetPresenter(
    view: BidMainContract.IPayPasswordResetView,
    private val mContext: Context
) : BidMainContract.IPayPasswordResetPresenter {
    private val mView: BidMainContract.IPayPasswordResetView = view
    private val dataControl: DataControl = DataControl()

    override fun detachView(context: Context?) {
        // Throws if context is null. It only cancels requests tagged with this same context.
        OkHttpUtils().cancelTag(context!!)
    }

    override fun resetPayPassword(context: Context, mobile: String, oldPassword: String, newPassword: String) {
        mView.showLoading()
        dataControl.updatePayPassword(
            context,
            UpdatePayPasswordBody(
                validCode = oldPassword,
                password = newPassword,
                operateFlag = PayPasswordOperationFlag.UPDATE.type
            ),
            object : ResultCallback<String>(context,JsonGenericsSerializator()){
                override fun onError(call: Call, e: Exception, i: Int) {
                    mView.hideLoading()
                    mView.onResetPayPasswordResult(
                        false,
                        if (e.message.isNullOrEmpty()) "未知错误" else e.message!!
                    )
                }

                override fun onSucc(o: Any, s: String?, s1: String?, i: Int) {
                    mView.hideLoading()
                    mView.onResetPayPasswordResult(true, "修改成功")
                }
            }
        )
    }
}
