/*
 * Runs the bid flow from a tap: it checks login, loads the product details, shows an offer dialog
 * and submits the entered price. Each request runs in a coroutine on lifecycleScope. Success moves
 * on to the next step, and failure shows the error message in a one-button dialog. staticsCallback
 * fires once the details load, before the dialog appears. handlerCallback fires after a successful
 * bid, so set both before calling clickOfferEvent.
 */
package com.ch999.bid.hall.bid.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.ch999.bid.hall.AuctionOfferDialog
import com.ch999.bid.hall.bid.model.data.BidResultData
import com.ch999.bid.hall.bid.model.repository.BidRepository
import com.ch999.bidbase.data.AuctionProductDetailsBean
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.gardevex.cache.MDCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 出价助手类：登录校验、查询拍品详情、弹出出价框并提交出价
 **/
class AuctionOfferHelper(private val context:Context) {
    private val repository by lazy { BidRepository() }
    /**
     * An activity's lifecycle scope cancels pending requests when the activity is destroyed; any
     * other Context falls back to a MainScope tied to no lifecycle.
     */
    private val lifecycleScope by lazy {
        if (context is AppCompatActivity){
            context.lifecycle.coroutineScope
        }else MainScope()
    }

    /**
     * Receives the server's bid result, only after the success toast.
     */
    var handlerCallback:((BidResultData)->Unit)? = null
    var staticsCallback:((productId:String,detailData: AuctionProductDetailsBean)->Unit)? = null

    fun clickOfferEvent(id:String){
        // When the user is not logged in, no request is sent and only a prompt dialog appears.
        if (BidTools.isLogin(context, true)){
            queryAuctionDetail(id)
        }else{
            BidCustomMsgDialog.showToastWithDilaog(context, "请先登录！")
        }
    }

    private fun queryAuctionDetail(productId: String){
        lifecycleScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["productId"] = productId
            // If the cached user data is missing or is not a NewUserInfo, userId is sent as null.
            params["userId"] = (MDCache(context).getObject("newUserData") as? NewUserInfo)?.userId

            repository.getActionProductDetails(params)
                .onSuccess {
                    showBidDialog(productId, it)
                }
                .onFailure {
                    BidCustomMsgDialog.showMsgDialogClickOne(
                        context,
                        it.message,
                        true
                    )
                }
        }
    }

    private fun showBidDialog(productId:String, detailData: AuctionProductDetailsBean?){
        // A successful response with null data ends the flow with no dialog and no message.
        detailData ?: return
        staticsCallback?.invoke(productId, detailData)
        // The dialog returns the entered price string, which is submitted unchanged.
        AuctionOfferDialog(context, object : AuctionOfferDialog.OfferCallback{
            override fun doSubmitBid(mOfferPrice: String) {
                submitBid(mOfferPrice, productId, detailData)
            }
        })
            .init(detailData.auctionType, detailData)
            .show()
    }

    private fun submitBid(offerPrice:String, productId:String, detailData: AuctionProductDetailsBean){
        lifecycleScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["offer"] = offerPrice
            params["productId"] = productId
            // batchId comes from the details loaded before the dialog, so the bid targets the
            // batch that was shown.
            params["batchId"] = detailData.batchId

            repository.submitBid(params)
                .onSuccess {
                    BidToastUtils.shortToast(context, "出价成功！")
                    handlerCallback?.invoke(it)
                }
                .onFailure {
                    BidCustomMsgDialog.showMsgDialogClickOne(context, it.message, true)
                }
        }
    }
}
