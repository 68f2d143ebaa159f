/*
 * Presenter that loads the protocol list for an agreement-management view. getProtocolList passes
 * the context and access token to DataControl. On success it hands the list to view.refreshData,
 * and on any error it switches the view to its error state. detachView cancels the OkHttp requests
 * tagged with the given context.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.bean.ProtocolBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.request.DataControl
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class AgreementManagerPresenter(private val view: BidMainContract.IAgreementManagerView) :
    BidMainContract.IAgreementManagerPresenter {

    private var dataControl: DataControl? = null

    init {
        this.dataControl = DataControl()
    }

    override fun detachView(context: Context?) {
        // A null context cancels nothing.
        context?.let {
            OkHttpUtils().cancelTag(context)
        }
    }
    override fun getProtocolList(context: Context?, accesstoken: String) {
        // With a null context no request is made and the view is never called back, so it keeps
        // whatever state it had.
        if (context != null) {
            dataControl?.getProtocolList(context,accesstoken, object : ResultCallback<List<ProtocolBean>>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    view.stateErrorView()
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    // The response arrives as Any and is cast unchecked to List<ProtocolBean>; a
                    // different payload would throw here.
                    view.refreshData(response as List<ProtocolBean>)
                }

            })
        }
    }
}
