/*
 * Serves the product-selection screen. It fetches brands, searches products by keyword, category,
 * brand and page, adds chosen products as intentions, and loads SKUs for a product. Each method
 * makes one EasyBuyControl request, and its callback sends either the cast result or the error
 * message to the matching SelectionView method. No state is kept between calls.
 */
package com.ch999.bid.easybuy.presenter

import android.content.Context

import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bid.easybuy.contract.EasyBuyContract
import com.ch999.bid.easybuy.request.EasyBuyControl
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.utils.ResultCallback
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class EasyBuySelectionPresenter(context: Context, selectionView: EasyBuyContract.SelectionView):EasyBuyContract.SelectionPresenter{
    private val mView: EasyBuyContract.SelectionView = selectionView
    private val mDataControl = EasyBuyControl()
    private val mContext: Context = context

    override fun getBrands() {
        mDataControl.getBrands(mContext,object : ResultCallback<List<NewBrandBean>>(mContext, JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        mView.getBrandsError(e.localizedMessage)
                    }

                    override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                        // The view expects a MutableList, so the response is cast to that rather
                        // than to the List type the callback declares.
                        mView.getBrandsSucc(response as MutableList<NewBrandBean>)
                    }

                })
    }

    override fun getProducts(keyWords: String, categoryId: Int, brandId: Int,pageNo: Int) {
        // pageNo is forwarded unchanged, so the caller drives paging and must track the current
        // page itself.
        mDataControl.getBrandsBySearch(mContext,keyWords,categoryId,brandId,pageNo,object : ResultCallback<EasyBuyBrandProductListEntity>(mContext,JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.getProductsError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.getProductsSucc(response as EasyBuyBrandProductListEntity)
            }
        })
    }

    override fun addProducts(jsonStr: String) {
        // This uses the same add-or-update request as
        // EasyBuyMainPresenter.updateIntentionProductInfo. jsonStr is passed through as-is, so
        // building that JSON is the caller's job.
        mDataControl.addOrUpdateIntentionsProduct(mContext,jsonStr,object : ResultCallback<Any>(mContext,JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.addProductsError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.addProductsSucc()
            }
        })
    }

    override fun getSkuList(pids: String,pic: String) {
        mDataControl.getSkuListByPid(mContext,pids,object : ResultCallback<ProductSkuListEntity>(mContext,JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                // Unlike getSkuList in EasyBuyMainPresenter, this failure passes the error message
                // on to the view.
                mView.getSkuListError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                // pic is never sent with the request; the callback captures it and returns it
                // alongside the SKU list.
                mView.getSkuListSucc(response as ProductSkuListEntity, pic)
            }
        })
    }
}
