/*
 * Sends the client's network requests for an intention list and a brand search: deleting, saving,
 * listing and setting reminders on intended products, and fetching brands, SKUs and recommended
 * products. Each method joins BidBaseControl.BId_BASE_URL_NEW with an endpoint path that carries
 * xservicename=paimai in its query string. It adds parameters or a JSON body, tags the request
 * with the caller's Context and hands the typed ResultCallback to execute. The class holds no
 * state, so calls can be made in any order. Only queryUserIntentionsProductList shares parameter
 * building through buildParmer.
 */
package com.ch999.bid.easybuy.request

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity
import com.ch999.bid.easybuy.bean.EasyBuyRecommendEntity
import com.ch999.bid.easybuy.bean.EasyRequestEntity
import com.ch999.bid.easybuy.bean.EasyShoppSelectEntity
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.utils.ResultCallback
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.builder.GetBuilder

class EasyBuyControl {

    /**
     * 我的意向 --删除 商品
     */
    fun deleteIntentionsProduct(context: Context?, ppids: String, resultCallback: ResultCallback<Any>) {
        // The ppids string goes out as one query parameter exactly as given, with no splitting
        // here; context!! throws a NullPointerException before anything is sent if the caller
        // passes null, as in every method below.
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/delWishProduct/v1?xservicename=paimai")
            .param("ppids", ppids)
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
    我的意向--获取意向品牌
     */
    fun queryUserIntentionsBrands(context: Context?, resultCallback: ResultCallback<ComprehensiveScreeningFiledBean>) {
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getUserWishCategoryAndBrandInfo/v1?xservicename=paimai")
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
    我的意向--查询意向列表 一个品牌 一个分类查询
     */
    fun queryUserIntentionsProductList(context: Context?, entity: EasyRequestEntity, resultCallback: ResultCallback<EasyShoppSelectEntity>) {
        val builder = OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getUserWishProductInfo/v1?xservicename=paimai")
        // The context tag is set on the builder before buildParmer adds the filter and paging
        // parameters, and build runs on the builder buildParmer returns.
        buildParmer(entity, builder.tag(context!!)).build()
            .execute(resultCallback)
    }

    /**
     * Adds only the filters that are set, then the fixed paging values, and returns the builder so
     * the caller can chain build.
     */
    private fun buildParmer(entity: EasyRequestEntity, tag: GetBuilder): GetBuilder {
        var getBuilder = tag
        // Zero counts as "no brand", and likewise for categoryId below, so a real id of 0 can
        // never be sent; for example brandId 5 with categoryId 0 sends only brandId=5.
        if (entity.brandId != 0) {
            getBuilder = getBuilder.param("brandId", entity.brandId)
        }
        if (entity.categoryId != 0) {
            getBuilder = getBuilder.param("categoryId", entity.categoryId)
        }
        // TextUtils.isEmpty is true for both null and "", so ids is left out in either case.
        if (!TextUtils.isEmpty(entity.ids)) {
            getBuilder = getBuilder.param("ids", entity.ids)
        }
        // currentPage is always sent, and the page size is fixed at 10 whatever the entity holds.
        return getBuilder.param("currentPage", entity.currentPage).param("size", 10)
    }


    /**
     * 我的意向--查询最近一周投标数据
     */

    fun queryOneWeekBidsData(context: Context?, resultCallback: ResultCallback<Any>) {
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getUserLastSevenOfferProduct/v1?xservicename=paimai")
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
    我的意向 --开启意向提醒
     */
    fun setIntentionsProductReminder(context: Context?, ppids: String, resultCallback: ResultCallback<Any>) {
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/remindMe/v1?xservicename=paimai")
            .param("ppids", ppids)
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
     * 我的意向--新增或修改 意向
     */
    fun addOrUpdateIntentionsProduct(context: Context?, json: String, resultCallback: ResultCallback<Any>) {
        // Unlike the GET calls, this posts the caller's json string unchanged as the request body
        // and builds no parameters of its own.
        OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "user/saveOrUpdateWishProduct/v1?xservicename=paimai")
            .content(json)
            .tag(context!!).build()
            .execute(resultCallback)
    }


    /**
    品牌搜索--品牌列表接口
     */
    fun getBrands(context: Context?, resultCallback: ResultCallback<List<NewBrandBean>>) {
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "recommend/brands?xservicename=paimai")
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
     品牌搜索--查询品牌商品
     */
    fun getBrandsBySearch(
        context: Context?,
        keyWords: String,
        categoryId: Int,
        brandId: Int,
        pageNo: Int,
        resultCallback: ResultCallback<EasyBuyBrandProductListEntity>
    ) {
        val builder =
            OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "recommend/list?xservicename=paimai")
        // The search filters travel as a JSON body rather than query parameters; keyWords,
        // categoryId and brandId are sent even when empty or zero.
        val obj = JSONObject().apply {
            this["keyWords"] = keyWords
            this["categoryId"] = categoryId
            this["brandId"] = brandId
            this["pageNo"] = pageNo
            // Brand search pages hold 20 items, twice the size of 10 used by the intention list
            // and recommendation queries.
            this["pageSize"] = 20
        }
        builder.content(obj.toJSONString())
            .tag(context!!).build()
            .execute(resultCallback)
    }


    /**
     品牌搜索--根据商品ID返回sku列表接口
     */
    fun getSkuListByPid(context: Context?, pids: String, resultCallback: ResultCallback<ProductSkuListEntity>) {
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "recommend/getSkuListByPids/v1?xservicename=paimai")
            .param("pids", pids)
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
    品牌搜索--获取推荐的品牌和分类列表
     */

    fun getRecommendCategoryAndBrandInfo(context: Context?, resultCallback: ResultCallback<ComprehensiveScreeningFiledBean>) {
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "recommend/getRecommendCategoryAndBrandInfo/v1?xservicename=paimai")
            .tag(context!!).build()
            .execute(resultCallback)
    }

    /**
    品牌搜索--推荐商品接口
     */

    fun getRecomendProductInfo(
        context: Context?,
        currentPage: Int,
        categoryId: Int,
        brandId: Int,
        ids: String,
        sort: Int,
        storeStr: String,
        minPrice: String,
        maxPrice: String,
        levelStr: String,
        resultCallback: ResultCallback<EasyBuyRecommendEntity>
    ) {
        // Unlike buildParmer, every filter here is sent on each call, including zero ids and empty
        // strings, so the server receives, for example, brandId=0 and minPrice= when no brand or
        // price is chosen.
        OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "recommend/getRecomendProductInfo/v1?xservicename=paimai")
            .param("currentPage", currentPage)
            .param("size", 10)
            .param("categoryId", categoryId)
            .param("brandId", brandId)
            .param("sort", sort)
            .param("storeStr", storeStr)
            .param("minPrice", minPrice)
            .param("maxPrice", maxPrice)
            .param("ids", ids)
            .param("levelStr", levelStr)
            .tag(context!!).build()
            .execute(resultCallback)
    }

}
