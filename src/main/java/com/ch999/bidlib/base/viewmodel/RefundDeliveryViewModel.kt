/*
 * Loads return-shipment details for given refund ids and submits the chosen shipping info,
 * publishing results to LiveData. The DataControl is only created in observeLiveData, so both
 * request methods silently do nothing until that has run. The form fields below are read at submit
 * time and must be set by the screen beforehand.
 */
package com.ch999.bidlib.base.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.bean.RefundDeliveryBean
import com.ch999.bidlib.base.request.DataControl
import okhttp3.Call

class RefundDeliveryViewModel() : BaseViewModel<BaseAACView>() {
    var mDataControl : DataControl? = null
    var refundDeliveryData = MutableLiveData<RefundDeliveryBean>()
    var submitOnSucceed = MutableLiveData<String>()

    /**
     * Form state sent unchanged by submitBackInfo; if the screen never sets them, these defaults
     * (2, -1, -1 and empty strings) are what gets submitted.
     */
    var sendStyle = 2
    var addressId = -1
    var storeManageId = -1
    var express = ""
    var expressNo = ""

    override fun observeLiveData() {
        mDataControl = DataControl()
    }

    fun backGoodsInfo(context: Context,refundIds : String){
        mDataControl?.backGoodsInfo(context,refundIds, object : ResultFloodTypeCallback<RefundDeliveryBean>(context){
            override fun onError(call: Call, e: Exception, id: Int) {
                // Errors only show a toast; refundDeliveryData keeps its previous value.
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }

            override fun onSucc(
                response: RefundDeliveryBean,
                extra: String?,
                extraMsg: String?,
                id: Int
            ) {
                refundDeliveryData.value = response
            }

        })
    }

    fun submitBackInfo(context: Context,refundIds : String){
        mDataControl?.submitBackInfo(context,refundIds,sendStyle,addressId,storeManageId, express, expressNo, object : ResultFloodTypeCallback<String>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showCustomToastDilaog(context, e.message)
            }

            override fun onSucc(response: String, extra: String?, extraMsg: String?, id: Int) {
                // Observers receive the server's string reply only on success.
                submitOnSucceed.value = response
            }
        })
    }
}
