/*
 * Loads recommendation data through EasyBuyControl in two independent requests. One fetches
 * category and brand filter info, and the other fetches a filtered, sorted page of products. Each
 * parsed result goes to the RecommendView supplied at construction, and the presenter holds no
 * state between calls.
 */
package com.ch999.bid.easybuy.presenter

import android.content.Context

import com.ch999.bid.easybuy.bean.EasyBuyRecommendEntity
import com.ch999.bid.easybuy.contract.EasyBuyContract
import com.ch999.bid.easybuy.request.EasyBuyControl
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.utils.ResultCallback
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import com.gardevex.mylib.Tools.Logs

import okhttp3.Call

class EasyBuyRecommendPresenter(context: Context,selectionView: EasyBuyContract.RecommendView):EasyBuyContract.RecommendPresenter{
    private val mView: EasyBuyContract.RecommendView= selectionView
    private val mDataControl = EasyBuyControl()
    private val mContext: Context = context
    override fun getRecommendCategoryAndBrandInfo() {

        mDataControl.getRecommendCategoryAndBrandInfo(mContext,object : ResultCallback<ComprehensiveScreeningFiledBean>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // A failure here is only logged, and the view is not notified at all.
                Logs.Debug("getRecommendCategoryAndBrandInfoFail:"+e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.getRecommendCategoryAndBrandInfoSucc(response as ComprehensiveScreeningFiledBean)
            }

        })
    }

    override fun getRecomendProductInfo(categoryId: Int, brandId: Int, ids: String, sort: Int, storeStr: String, minPrice: String, levelStr: String, maxPrice: String, currentPage: Int) {

        // The argument order differs from this method's signature: currentPage comes first and
        // maxPrice comes before levelStr. Any change to either parameter list must keep the two
        // matched by position, since several of these are plain Strings or Ints that the compiler
        // cannot tell apart.
        mDataControl.getRecomendProductInfo(mContext,currentPage,categoryId,brandId,ids,sort,storeStr,minPrice,maxPrice,levelStr,object : ResultCallback<EasyBuyRecommendEntity>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.getRecomendProductInfoError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                // The response is cast to EasyBuyRecommendEntity, the type given to
                // ResultCallback, so a different runtime type would throw here.
                mView.getRecomendProductInfoSucc(response as EasyBuyRecommendEntity)
            }


        })
    }
}
