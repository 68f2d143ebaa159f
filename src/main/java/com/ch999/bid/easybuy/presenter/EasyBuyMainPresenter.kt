/*
 * Connects a fragment-based easy-buy screen to EasyBuyControl. Each presenter method makes one
 * request through mDataControl and passes a ResultCallback. That callback forwards either the
 * parsed response or the error message to the fragment, which is cast to MainView. No state is
 * kept between calls beyond the control, view and context captured at construction, so the methods
 * can be called in any order. Results come back only through the view callbacks, never as return
 * values.
 */
package com.ch999.bid.easybuy.presenter

import android.content.Context

import androidx.fragment.app.Fragment

import com.ch999.bid.easybuy.bean.EasyRequestEntity
import com.ch999.bid.easybuy.bean.EasyShoppSelectEntity
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bid.easybuy.contract.EasyBuyContract
import com.ch999.bid.easybuy.request.EasyBuyControl
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.utils.ResultCallback
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

class EasyBuyMainPresenter(context: Fragment) : EasyBuyContract.MainPresenter {
    private val mDataControl = EasyBuyControl()
    /**
     * The fragment passed in must also implement EasyBuyContract.MainView, or this cast throws
     * ClassCastException when the presenter is built.
     */
    internal val mView: EasyBuyContract.MainView = context as EasyBuyContract.MainView
    /**
     * This is read once, at construction. It is null if the fragment is not attached at that
     * moment, and every request and callback reuses this same value.
     */
    private val mContext: Context? = context.context

    override fun queryOneWeekBids() {

        mDataControl.queryOneWeekBidsData(mContext,object : ResultCallback<Any>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.onError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.queryOneWeekBidsSucc()
            }
        })
    }

    /**
     * The three filters and the page number are copied into one EasyRequestEntity, so the control
     * receives a single request object rather than loose arguments.
     */
    override fun queryIntentionProductList(categId: Int, brandId: Int, ids: String, currentPage: Int) {
        val easyRequestEntity = EasyRequestEntity()
        easyRequestEntity.brandId = brandId
        easyRequestEntity.categoryId = categId
        easyRequestEntity.ids = ids
        easyRequestEntity.currentPage = currentPage

        mDataControl.queryUserIntentionsProductList(mContext,easyRequestEntity,object : ResultCallback<EasyShoppSelectEntity>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // On failure the view gets the generic error message and then also the
                // list-specific onIntentionsError signal.
                mView.onError(e.localizedMessage)
                mView.onIntentionsError()
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                // The response arrives as Any and is cast to the type given to ResultCallback, so
                // any other runtime type would throw here.
                mView.onIntentionProductShow(response as EasyShoppSelectEntity)
            }
        })
    }

    override fun queryIntentionBrandsType() {
        mDataControl.queryUserIntentionsBrands(mContext,object : ResultCallback<ComprehensiveScreeningFiledBean>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.onError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.queryIntentionBrandsSucc(response as ComprehensiveScreeningFiledBean)
            }

        })
    }

    override fun updateIntentionProductInfo(jsonStr: String) {

        mDataControl.addOrUpdateIntentionsProduct(mContext,jsonStr,object : ResultCallback<Any>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Edit failures go to editProductsError instead of the generic onError that the
                // other requests use.
                mView.editProductsError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.editProductsSucc()
            }

        })
    }

    override fun deleteIntentionProduct(ppids: String) {

        mDataControl.deleteIntentionsProduct(mContext,ppids,object : ResultCallback<Any>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.onError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.deleteSucc("删除成功")
            }

        })
    }

    override fun ReminderMe(ppids: String) {

        mDataControl.setIntentionsProductReminder(mContext,ppids,object : ResultCallback<Any>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                mView.onError(e.localizedMessage)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                // The success text comes from extraMsg, which must be non-null whenever this
                // succeeds, because the !! throws otherwise.
                mView.ReminderMeSucc(extraMsg!!)
            }

        })
    }

    /**
     * Only pids is sent; pic and ppids are captured by the callback and handed back unchanged, so
     * getSkuList("12", url, "34") ends in getSkuListSucc(list, url, "34").
     */
    override fun getSkuList(pids: String,pic: String,ppids: String) {
        mDataControl.getSkuListByPid(mContext,pids,object : ResultCallback<ProductSkuListEntity>(
                mContext, JsonGenericsSerializator()
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Unlike the other failures, no error message reaches the view here.
                mView.getSkuListError()
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                mView.getSkuListSucc(response as ProductSkuListEntity, pic,ppids)
            }

        })
    }
}
