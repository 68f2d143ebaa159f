/*
 * Drives the agreement-signing screen: it loads a protocol's details, requests a signing
 * verification code, submits the signature together with that code, and uploads a signature image
 * file. Each method does nothing when the passed context is null. Otherwise it hands the request
 * to DataControl, or to BidUploadFileControl for the upload, and turns the success and error
 * callbacks into calls on the view. Every method except getProtocolDetail calls showLoading first
 * and calls hideLoading in both outcomes. detachView cancels the HTTP requests tagged with the
 * given context.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.bean.ProtocolDetailBean
import com.ch999.bidlib.base.callback.UploadFileCallBack
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.control.BidUploadFileControl
import com.ch999.bidlib.base.request.DataControl
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import java.io.File

import okhttp3.Call

class SignAgreementPresenter(var view: BidMainContract.ISignAgreementView,
                             val mContext: Context) : BidMainContract.ISignAgreementPresenter {
    /**
     * Assigned once in init and used by every request except the image upload.
     */
    private var dataControl: DataControl?
    private val uploadControl by lazy { BidUploadFileControl(mContext) }


    init {
        dataControl = DataControl()
    }

    override fun detachView(context: Context?) {
        // Cancels pending OkHttp calls tagged with this context; a null context cancels nothing.
        context?.let { OkHttpUtils().cancelTag(it) }
    }

    override fun getProtocolDetail(context: Context?, accesstoken: String?, protocolId: String) {
        context?.let {
            dataControl?.getProtocolDetail(it, accesstoken, protocolId, object : ResultCallback<ProtocolDetailBean>(
                context, JsonGenericsSerializator()) {
                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    // The response is cast to ProtocolDetailBean and handed to the view before it
                    // switches to the content state; on error the view only switches to the error
                    // state and shows no toast.
                    view.getProtocolDetail(response as ProtocolDetailBean)
                    view.stateContentView()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    view.stateErrorView()
                }
            })
        }
    }

    override fun sendProtocolSingCode(context: Context?, accesstoken: String?) {
        context?.let {
            view.showLoading()
            dataControl?.sendProtocolSingCode(it, accesstoken, object : ResultCallback<String>(it, JsonGenericsSerializator()) {
                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    view.hideLoading()
                    view.getCodeSuccess()
                    // The server's reply string is shown as a toast after the view is told the
                    // code was sent.
                    view.showToastMessage(response as String)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    view.hideLoading()
                    // e.message can be null and is passed through unchanged.
                    view.showToastMessage(e.message)
                }
            })
        }
    }

    override fun protocolSign(context: Context?, accesstoken: String?, protocolid: String?, signimg: String?, signcode: String?) {
        context?.let {
            view.showLoading()
            // All arguments are forwarded as given, including nulls.
            dataControl?.protocolSign(it, accesstoken, protocolid, signimg, signcode, object : ResultCallback<String>(it, JsonGenericsSerializator()){
                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    view.hideLoading()
                    view.showToastMessage(response as String)
                    view.signAgreementSuccess()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    view.hideLoading()
                    view.showToastMessage(e.message)
                }
            })

        }
    }

    override fun upLoadSignature(context: Context?, file: File) {
        context?.let {
            view.showLoading()
            // The first argument is the fixed string "paimai", and the result bean goes straight
            // to the view on success.
            uploadControl.uploadFile("paimai", file, object : UploadFileCallBack {
                override fun uploadSuccess(result: FileUploadResultBean) {
                    view.hideLoading()
                    view.upLoadSignatureSucc(result)
                    // deleteOnExit only schedules removal for when the process exits, so the file
                    // stays on disk after the upload; both outcomes do this.
                    file.deleteOnExit()
                }

                override fun uploadFail(msg: String?) {
                    view.hideLoading()
                    view.upLoadSignatureFailed()
                    // Falls back to "上传失败" when the control gives no message.
                    view.showToastMessage(msg ?: "上传失败")
                    file.deleteOnExit()
                }
            })
        }
    }
}
