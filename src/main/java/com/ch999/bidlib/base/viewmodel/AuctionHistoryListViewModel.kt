/*
 * Loads auction history data for a view and publishes each response as a BaseObserverData success
 * or failure in its own LiveData. Every fetch method forwards its arguments to a lazily built
 * DataControl with a callback that writes into the matching field. The history list and batch list
 * loads also dismiss the progress dialog, which initViewModel must create first; nothing here
 * shows that dialog.
 */
package com.ch999.bidlib.base.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ch999.View.MDProgressDialog
import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.bidlib.base.bean.AuctionGoodsFilterBean
import com.ch999.bidlib.base.bean.AuctionHistoryBatchListBean
import com.ch999.bidlib.base.bean.AuctionHistoryListBean
import com.ch999.bidlib.base.request.DataControl
import com.monkeylu.fastandroid.safeDismiss

import okhttp3.Call

class AuctionHistoryListViewModel : BaseViewModel<BaseAACView>() {
    private val dataControl : DataControl by lazy { DataControl() }
    val historyBatchListBean:MutableLiveData<BaseObserverData<AuctionHistoryBatchListBean>> = MutableLiveData()
    val historyListBean:MutableLiveData<BaseObserverData<AuctionHistoryListBean>> = MutableLiveData()
    val goodsFilterBean:MutableLiveData<BaseObserverData<AuctionGoodsFilterBean>> = MutableLiveData()
    val earliestLogTimeResult:MutableLiveData<BaseObserverData<String>> = MutableLiveData()
    /**
     * Null until initViewModel runs, and the safe calls below then skip the dismiss rather than
     * fail.
     */
    var loadDialog: MDProgressDialog? = null
    override fun observeLiveData() {}
    fun initViewModel(context: Context){
        loadDialog = MDProgressDialog(context)
    }
    /**
     * Takes the same filters as the batch list load and also passes batchId, which may be null.
     */
    fun getAuctionHistoryList(context: Context,batchFlag:Int,currentPage: Int, categoryId: Int, brandId: Int, ids: String, startTime: String, endTime: String, storeList: List<Any>, minPrice: String, maxPrice: String, batchId: String?, levelStr: String) {
        // storeList is cast to a mutable list of nullable Ints for DataControl, and the cast does
        // not check the element types.
        dataControl.getAuctionHistoryList(context, batchFlag,currentPage, categoryId, brandId, ids, startTime, endTime, storeList as MutableList<Int?>, minPrice, maxPrice, batchId, levelStr, object : ResultFloodTypeCallback<AuctionHistoryListBean>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Both outcomes dismiss the dialog, so it does not stay up after the request ends.
                loadDialog?.safeDismiss()
                // A null exception message becomes an empty string, so observers get non-null
                // failure text on this path.
                historyListBean.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: AuctionHistoryListBean, extra: String?, extraMsg: String?, id: Int) {
                loadDialog?.safeDismiss()
                historyListBean.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }
    /**
     * Same flow as getAuctionHistoryList without batchId, but it publishes into
     * historyBatchListBean instead.
     */
    fun getAuctionHistoryBatchList(context: Context,batchFlag:Int, currentPage: Int, categoryId: Int, brandId: Int, ids: String, startTime: String, endTime: String, storeList: List<Any>, minPrice: String, maxPrice: String, levelStr: String) {
        dataControl.getAuctionHistoryBatchList(context, batchFlag,currentPage, categoryId, brandId, ids, startTime, endTime, storeList as MutableList<Int?>, minPrice, maxPrice, levelStr, object : ResultFloodTypeCallback<AuctionHistoryBatchListBean>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                loadDialog?.safeDismiss()
                historyBatchListBean.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: AuctionHistoryBatchListBean, extra: String?, extraMsg: String?, id: Int) {
                loadDialog?.safeDismiss()
                historyBatchListBean.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }
    /**
     * Unlike the two list loads, this method and getEarliestLogTimeByUserId leave the progress
     * dialog alone, so any dialog shown for them must be dismissed elsewhere.
     */
    fun getAuctionGoodsFilterList(context: Context) {
        dataControl.getAuctionGoodsFilterList(context, object : ResultFloodTypeCallback<AuctionGoodsFilterBean>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                goodsFilterBean.value = BaseObserverData.obtainFailData(e.message ?: "")
            }
            override fun onSucc(response: AuctionGoodsFilterBean, extra: String?, extraMsg: String?, id: Int) {
                goodsFilterBean.value = BaseObserverData.obtainSuccData(response)

            }
        })
    }
    fun getEarliestLogTimeByUserId(context: Context){
        dataControl.getEarliestLogTimeByUserId(context,object : ResultFloodTypeCallback<String>(context){
            override fun onError(call: Call, e: Exception, id: Int) {
                earliestLogTimeResult.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            // The earliest log time arrives as a raw String and is published unchanged.
            override fun onSucc(response: String, extra: String?, extraMsg: String?, id: Int) {
                earliestLogTimeResult.value = BaseObserverData.obtainSuccData(response)

            }

        })
    }
}
