/*
 * Auction flavour of BidSearchPresenter. Only search is replaced: it sends the key to
 * dataControl.auctionSearch and hands the resulting products to mView.searchSucc. The history
 * overrides just call the parent versions.
 */
package com.ch999.bidlib.base.presenter

import android.content.Context

import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.bean.BidSearchProductBean
import com.ch999.bidlib.base.contract.BidSearchContract
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

/**
 * 拍卖搜索
 */
class BidSearchAuctionPresenter(view: BidSearchContract.IBidSearchView) : BidSearchPresenter(view) {

    override fun search(context: Context?, key: String?, type: Int) {
        // The type argument is not used. On error the exception is only printed, so the view gets
        // no callback.
        dataControl.auctionSearch(context, key,object:ResultCallback<List<BidSearchProductBean>>(context,JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                e.printStackTrace()
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                // Unchecked cast of the response to List<BidSearchProductBean> before it reaches
                // the view.
                mView.searchSucc(response as List<BidSearchProductBean>)
            }

        })
    }

    override fun getHistory(context: Context?) {
        super.getHistory(context)
    }

    override fun deleteHistory(context: Context?) {
        super.deleteHistory(context)
    }
}
