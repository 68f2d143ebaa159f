/*
 * Loads auction search data for a nullable list view: a coarse filter-field query, and a paged,
 * filtered product search. Both calls go through a lazily created DataControl. Their callbacks
 * cast the response to the expected bean and forward it to the view, or show an error dialog.
 * Every view call is skipped when the view is null, while the dialog is still shown using the
 * context.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.bean.ComprehensiveSearchBean
import com.ch999.bidlib.base.bean.ComprehersiveQequestBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.request.DataControl
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class QueryAuctionListPresenter(private val context : Context,private val mView : BidMainContract.IAuctionListView?){
    private val mDataControl by lazy {
        DataControl()
    }
    /**
     * 查询粗略数据
     */
    fun queryFiledCrucial(search : String){
        mDataControl.queryScreeningFiled(context,search,object : ResultCallback<ComprehensiveScreeningFiledBean>(context, JsonGenericsSerializator()){

            override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                // The error dialog is shown even when no view is attached.
                BidCustomMsgDialog.showMsgDialogClickOne(context,e.message,false)
                mView?.callError()

            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView?.showFileCrucial(response as ComprehensiveScreeningFiledBean)
            }

        })
    }
    /**
     * 条件筛选
     */
    fun querySearchProducList(name : String, currentPage : Int, storeStr : String = "", minPrice :String?=null, maxPrice : String?=null,sort : Int = 0, auctionType : Int?=null, categoryId : Int?=null, brandId : Int?=null,ids:String?=null,levelStr:String?=null){
        val bean = ComprehersiveQequestBean().apply {
            this.currentPage = currentPage
            this.name = name
            this.storeStr = storeStr
            this.minPrice = minPrice
            this.maxPrice = maxPrice
            this.sort = sort
            this.auctionType = auctionType
            this.categoryId = categoryId
            this.brandId = brandId
            this.levelStr = levelStr
            // Drops the last character of `ids`, so "3,5," becomes "3,5". An empty string is kept
            // as is, and null stays null.
            this.ids = ids?.run {
                if (this.isEmpty()) this else this.substring(0, this.length- 1)
            }
        }
        mDataControl.screeningItemsBidding(context,bean,object : ResultCallback<ComprehensiveSearchBean>(context, JsonGenericsSerializator()){

            override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                BidCustomMsgDialog.showMsgDialogClickOne(context,e.message,false)
                // Only a failed first page signals `callError`. A failure on a later page shows
                // just the dialog and leaves the loaded list alone.
                if (currentPage == 1)
                    mView?.callError()
            }


            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                response as ComprehensiveSearchBean
                // An empty first page is treated like an error. An empty later page still goes to
                // `bidOnSucc`, so the view can detect the end of the list.
                if (response.products?.records.isNullOrEmpty() && currentPage == 1){
                    mView?.callError()
                }else{
                    mView?.bidOnSucc(response)
                }
            }


        })
    }


}
