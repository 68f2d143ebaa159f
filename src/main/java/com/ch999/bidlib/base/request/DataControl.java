/*
 * Wraps the app's backend calls: each method builds one HTTP request, sends it asynchronously, and
 * passes the parsed result to the callback the caller supplies, returning nothing itself. Legacy
 * endpoints hang off the instance URL fields and mostly take form fields. Newer ones hang off
 * BidBaseControl.BId_BASE_URL_NEW and carry xservicename "paimai" as a query value, parameter or
 * header. Most requests are tagged with the caller's Context; the few JiujiHttp calls and
 * asyncSignState are not. The only shared state is the cached "newUserData" NewUserInfo: several
 * methods read its user id or token, and updateTokenBackHome writes it back.
 */
package com.ch999.bidlib.base.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.ch999.bidbase.BidBaseApplication;
import com.ch999.bidbase.data.AuctionProductDetailsBean;
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean;
import com.ch999.bidbase.data.NewBrandBean;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.data.UpDataData;
import com.ch999.bidbase.request.BidBaseControl;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidbase.utils.RouterOpenUtil;
import com.ch999.bidbase.utils.UserResultCallback;
import com.ch999.bidlib.base.bean.AccountDetailBean;
import com.ch999.bidlib.base.bean.AddrData;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.AmountBean;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.AuctionGoodsFilterBean;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.ch999.bidlib.base.bean.AuctionHallListBean;
import com.ch999.bidlib.base.bean.AuctionHistoryBatchListBean;
import com.ch999.bidlib.base.bean.AuctionHistoryBean;
import com.ch999.bidlib.base.bean.AuctionHistoryListBean;
import com.ch999.bidlib.base.bean.AuctionPriceRankBean;
import com.ch999.bidlib.base.bean.AuctionProductListBean;
import com.ch999.bidlib.base.bean.AuctionProductRecord;
import com.ch999.bidlib.base.bean.AuctionRankTypeBean;
import com.ch999.bidlib.base.bean.AuctionSummary;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.BankInfo;
import com.ch999.bidlib.base.bean.BatchCategoryBean;
import com.ch999.bidlib.base.bean.BatchDetailBean;
import com.ch999.bidlib.base.bean.BidAddressBean;
import com.ch999.bidlib.base.bean.BidBankBean;
import com.ch999.bidlib.base.bean.BidBankCardBean;
import com.ch999.bidlib.base.bean.BidDetailBean;
import com.ch999.bidlib.base.bean.BidSearchProductBean;
import com.ch999.bidlib.base.bean.BidSettingBean;
import com.ch999.bidlib.base.bean.BindPhoneBean;
import com.ch999.bidlib.base.bean.BrandBean;
import com.ch999.bidlib.base.bean.BuyerDefaultBean;
import com.ch999.bidlib.base.bean.CartInfoBean;
import com.ch999.bidlib.base.bean.CollectPayEntity;
import com.ch999.bidlib.base.bean.ComprehensiveSearchBean;
import com.ch999.bidlib.base.bean.ComprehersiveQequestBean;
import com.ch999.bidlib.base.bean.ConnectionsAccountEntity;
import com.ch999.bidlib.base.bean.DefaultDetailBean;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.bidlib.base.bean.HomePushMsgBean;
import com.ch999.bidlib.base.bean.JavaPagingData;
import com.ch999.bidlib.base.bean.MainMessageData;
import com.ch999.bidlib.base.bean.MessageBean;
import com.ch999.bidlib.base.bean.MessageNewsBean;
import com.ch999.bidlib.base.bean.MoneyRecordBalanceBean;
import com.ch999.bidlib.base.bean.MoneyRecordBean;
import com.ch999.bidlib.base.bean.MyOrderBean;
import com.ch999.bidlib.base.bean.MyOrderDetailBean;
import com.ch999.bidlib.base.bean.MyRefundOrderBean;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.bean.MyRefundOrderDetailBean;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.bean.NewMessageBean;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.bean.NoticeBean;
import com.ch999.bidlib.base.bean.OnePriceDetailBean;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;
import com.ch999.bidlib.base.bean.OrderLogisticsBean;
import com.ch999.bidlib.base.bean.PayOrderResultBean;
import com.ch999.bidlib.base.bean.PayPromptOrderEntity;
import com.ch999.bidlib.base.bean.PaymentInfoBean;
import com.ch999.bidlib.base.bean.PrinterInfo;
import com.ch999.bidlib.base.bean.ProtocolBean;
import com.ch999.bidlib.base.bean.ProtocolDetailBean;
import com.ch999.bidlib.base.bean.QuestionKindBean;
import com.ch999.bidlib.base.bean.QuestionUserInfo;
import com.ch999.bidlib.base.bean.RechargeBankCardBean;
import com.ch999.bidlib.base.bean.RechargeTypesBean;
import com.ch999.bidlib.base.bean.RefrundReasonTagBean;
import com.ch999.bidlib.base.bean.RefunResultBean;
import com.ch999.bidlib.base.bean.RefundDeliveryBean;
import com.ch999.bidlib.base.bean.SaveAddressResultBean;
import com.ch999.bidlib.base.bean.SettingUserInfoBean;
import com.ch999.bidlib.base.bean.StreetData;
import com.ch999.bidlib.base.bean.StreetDataForLoc;
import com.ch999.bidlib.base.bean.UnreadMsgBean;
import com.ch999.bidlib.base.bean.UpdateTokenBean;
import com.ch999.bidlib.base.bean.UserBuyerInfoData;
import com.ch999.bidlib.base.bean.UserCenterBean;
import com.ch999.bidlib.base.control.UpdatePayPasswordBody;
import com.ch999.commonUI.UITools;
import com.ch999.lib.jiujihttp.JiujiHttp;
import com.ch999.lib.jiujihttp.callback.RequestCallback;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.google.gson.Gson;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.builder.OkHttpRequestBuilder;
import com.gardevex.baselib.http.callback.GenericsCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.http.iface.DataResponse;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.NoRulelessResultCallback;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds only URL strings, so instances are interchangeable and cheap; updateTokenBackHome simply
 * creates a new one for its single call.
 */
public class DataControl {
    /**
     * Base for the four chunked video-upload calls. Each appends a path segment directly, so the
     * trailing slash must stay.
     */
    private static final String VCOURSE_UPLOAD_URL = "https://vod.shop.example/vodserver/";
    /**
     * Base for the legacy form-post endpoints. It is public and non-final, so reassigning it
     * changes only that instance's requests. Paths are appended with no separator, so the value
     * must end with "/".
     */
    public String BID_BASE_URL = "https://auction.shop.example/auctionapi/";
    /**
     * Base for the address and street lookups. The appended paths start with "/", so this value
     * must not end with one.
     */
    public String COMMONURL = "https://m.shop.example/web/api";
    /**
     * Used as a complete URL by reqeustAllCity, which selects the operation through the "act"
     * parameter.
     */
    public String PRODUCT_SERCH = "https://m.shop.example/app/2_0/ProductSearch.aspx";
    /**
     * Base for the printer endpoints, which sit on their own host and port rather than the auction
     * bases.
     */
    public String BID_OAPRINT_URL = "http://print.office.example:988/kcApi/";

    /**
     * Does nothing; every field is initialised where it is declared.
     */
    public DataControl() {
    }

    /**
     * Form POST to GetBatch. The Java names differ from the wire keys: batchId goes as "batchno",
     * category as "name", quote as "kind", totalPrice as "quote" and priceSort as "sortby".
     */
    public void requestBatchData(Context context, String productId, String batchId, String brandId, String category, int quote, int totalPrice, String priceSort, int currentPage, ResultCallback<BatchDetailBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetBatch")
                .param("batchno", batchId)
                .param("brandid", brandId)
                .param("name", category)
                .param("kind", quote)
                .param("quote", totalPrice)
                .param("page", currentPage)
                .param("productid", productId)
                .param("sortby", priceSort)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Form POST to MyBatch using the same key mapping as requestBatchData, but only batchno,
     * brandid, name, kind, quote and page are sent.
     */
    public void requestMyBatchData(Context context, String productId, String batchId, String brandId, String category, int quote, int totalPrice, int currentPage, ResultCallback<BatchDetailBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "MyBatch")
                .param("batchno", batchId)
                .param("brandid", brandId)
                .param("name", category)
                .param("kind", quote)
                .param("quote", totalPrice)
                .param("page", currentPage)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * GET list request with the page size fixed at 10. currentPage is sent as given, so paging
     * starts wherever the caller's first value starts.
     */
    public void getAuctionHallData(Context context, int currentPage, int auctionType, ResultCallback<AuctionHallListBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Batch/getBatchList/v2").param("xservicename", "paimai")
                .param("currentPage", currentPage)
                .param("size", 10)
                .param("auctionType", auctionType)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Parameterless GET apart from xservicename. The result is delivered as MainMessageData.
     */
    public void getFloorCount(Context context, ResultCallback<MainMessageData> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "floor/getFloorCount/v1").param("xservicename", "paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * postString sends data as the raw request body, so the caller must pass already-serialised
     * JSON. Because the body is taken, xservicename travels in the URL query instead.
     */
    public void getAuctionProductList(Context context, String data, ResultCallback<AuctionProductListBean> resultCallback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getBlackAuctionProductInfo/v1?xservicename=paimai")
                .content(data)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Same request shape as getAuctionProductList: a caller-built JSON body, with xservicename in
     * the URL. Only the endpoint and result type differ.
     */
    public void getBlackAuctionProductSummary(Context context, String data, ResultCallback<AuctionSummary> resultCallback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getBlackAuctionProductSummary/v1?xservicename=paimai")
                .content(data)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * 竞拍历史：当前用户按场次汇总的出价记录
     */
    public void getAuctionLogByUserId(Context context, ResultCallback<AuctionHistoryBean> resultCallback) {
        // Uses the v1 endpoint with no filters. getAuctionHistoryList posts to the v3 version of
        // the same path with paging and filter fields.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getAuctionLogByUserId/v1").param("xservicename", "paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Sends a JSON body of filters for the user's bid history, with the page size fixed at 20. The
     * user id comes from the cached login rather than from a parameter.
     */
    public void getAuctionHistoryList(Context context, int batchTab, int currentPage, int categoryId, int brandId, String batchDate, String cityName, String start, List<Integer> storeList, String buyMin, String buyMax, String period, String grade, ResultFloodTypeCallback<AuctionHistoryListBean> resultCallback) {
        // The cached object is cast directly, so a value of another type stored under
        // "newUserData" throws ClassCastException here. A missing entry gives null and is handled
        // below.
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        // -1 is the user id sent when no login is cached.
        int userId = -1;
        if (newUserInfo != null) userId = newUserInfo.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("batchFlag", batchTab);
        map.put("currentPage", currentPage);
        map.put("size", 20);
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        // The argument names do not match the keys. batchDate goes as "ids", cityName as
        // "startTime" and start as "endTime"; further down, period becomes "batchId" and grade
        // becomes "levelStr".
        map.put("ids", batchDate);
        map.put("startTime", cityName);
        map.put("endTime", start);
        // storeList is put in as a List, so the JSON serialiser emits it as an array inside the
        // body.
        map.put("storeList", storeList);
        map.put("minPrice", buyMin);
        map.put("maxPrice", buyMax);
        map.put("userId", userId);
        map.put("batchId", period);
        map.put("levelStr", grade);
        // The map is turned into JSON by JsonUtil and posted as the body. xservicename therefore
        // goes in the query string.
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getAuctionLogByUserId/v3?xservicename=paimai")
                .content(JsonUtil.toJson(map))
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Builds the same body as getAuctionHistoryList, including the -1 user id when nothing is
     * cached and size 20, but without the "batchId" key. It is sent to the per-batch endpoint.
     */
    public void getAuctionHistoryBatchList(Context context, int batchTab, int currentPage, int categoryId, int brandId, String batchDate, String cityName, String start, List<Integer> storeList, String buyMin, String buyMax, String grade, ResultFloodTypeCallback<AuctionHistoryBatchListBean> resultCallback) {
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        int userId = -1;
        if (newUserInfo != null) userId = newUserInfo.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("batchFlag", batchTab);
        map.put("currentPage", currentPage);
        map.put("size", 20);
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        map.put("ids", batchDate);
        map.put("startTime", cityName);
        map.put("endTime", start);
        map.put("storeList", storeList);
        map.put("minPrice", buyMin);
        map.put("maxPrice", buyMax);
        map.put("userId", userId);
        map.put("levelStr", grade);
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getAuctionBatchByUserId/app/v3?xservicename=paimai")
                .content(JsonUtil.toJson(map))
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Plain GET that returns the category and brand filter options for the history screens.
     */
    public void getAuctionGoodsFilterList(Context context, ResultFloodTypeCallback<AuctionGoodsFilterBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getAuctionLogCategoryIdAndBrandId/v1").param("xservicename", "paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * GET whose result is delivered to the callback typed as a String.
     */
    public void getEarliestLogTimeByUserId(Context context, ResultFloodTypeCallback<String> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getEarliestLogTimeByUserId/app/v3").param("xservicename", "paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Same filter-option result type as getAuctionGoodsFilterList, but the options are narrowed by
     * batchFlag, which uses the same key the history body sends.
     */
    public void getCategoryIdAndBrandId(Context context, int batchFlag, ResultFloodTypeCallback<AuctionGoodsFilterBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/getCategoryIdAndBrandId/v1")
                .param("xservicename", "paimai")
                .param("batchFlag", batchFlag)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Sends the cached user id, or -1 when no login is cached, together with the product and batch
     * so the detail reflects that user.
     */
    public void getAuctionProductDetails(Context context, int productId, String batchId, ResultCallback<AuctionProductDetailsBean> resultCallback) {
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        int id = -1;
        if (newUserInfo != null) id = newUserInfo.getUserId();
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "product/getProductDetailPage/v2").param("xservicename", "paimai")
                .param("productId", productId)
                .param("userId", id)
                .param("batchId", batchId)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Places a bid as a GET on the v3 offer endpoint. price is sent exactly as the caller formats
     * it, so a value such as "1500" reaches the server unchanged.
     */
    public void submitBid(Context context, String price, int productId, String batchId, ResultCallback<AuctionProductRecord> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/offer/v3").param("xservicename", "paimai")
                .param("offer", price)
                .param("productId", productId)
                .param("batchId", batchId)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Bid on a whole batch. The argument named productId is sent under the key "batchId", and no
     * productId key is sent.
     */
    public void submitBatchBid(Context context, String price, String productId, ResultCallback<Object> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "Auction/generalCargoOffer/v1").param("xservicename", "paimai")
                .param("offer", price)
                .param("batchId", productId)
                .tag(context).build()
                .execute(resultCallback);
    }

        /**
         * cityName is sent as the "type" parameter, brandIds as "brandid" as GetBatch takes it.
         */
        public void requestAuctionHallData(Context context, String cityName, String brandIds, int currentPage, ResultCallback<AuctionHallBean> resultCallback) {
        // Form POST to the legacy GetBatchList. Paging is by "page" alone; no page size is sent.
        new OkHttpUtils().post().url(BID_BASE_URL + "GetBatchList")
                .param("type", cityName)
                .param("brandid", brandIds)
                .param("page", currentPage)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Lists the brands inside one batch, keyed by "batchno". This shares the key with
     * requestBatchCategorys.
     */
    public void requestBatchBrands(Context context, String batchId, ResultCallback<List<BrandBean>> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetBatchBrands")
                .param("batchno", batchId)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Lists a batch's categories. The response is a List, so the callback's generic type decides
     * how the array is parsed.
     */
    public void requestBatchCategorys(Context context, String batchId, ResultCallback<List<BatchCategoryBean>> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetBatchCategorys")
                .param("batchno", batchId)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * The mobile argument is sent as the "type" field of MyBatchList.
     */
    public void requestMyBatchList(Context context, String mobile, int currentPage, ResultCallback<AuctionHallBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "MyBatchList")
                .param("type", mobile)
                .param("page", currentPage)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * The userId argument is sent as "mkcid" and type as "batchon", exactly as those keys are
     * spelled.
     */
    public void getDetail(Context context, String userId, String type, ResultCallback<BidDetailBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetDetail")
                .param("mkcid", userId)
                .param("batchon", type)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * The type argument is sent as "mkcid" and batchId as "batchno".
     */
    public void getAuctionPriceRank(Context context, String type, String batchId, ResultCallback<AuctionPriceRankBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "AuctionPriceRank")
                .param("mkcid", type)
                .param("batchno", batchId)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Asks the legacy endpoint to send a login code to the given mobile number.
     */
    public void getLoginCode(Context context, String mobile, ResultCallback<String> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "loginCode")
                .param("mobile", mobile)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Legacy price submission. type is sent as "batchno", name as "mkcid" and money as "price",
     * and the reply is parsed as AmountBean.
     */
    public void submitBaojia(Context context, String type, String name, String money, ResultCallback<AmountBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "SubmitBaojia")
                .param("batchno", type)
                .param("mkcid", name).param("price", money)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * The order filter is sent as "type" with caller-chosen paging. The query string already holds
     * xservicename, and the builder adds the other params.
     */
    public void getMyOrderList(Context context, int currentPage, int size, String type, ResultCallback<MyOrderBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "order/getPageOrderList/v1?xservicename=paimai")
                .param("type", type)
                .param("currentPage", currentPage)
                .param("size", size)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Parameterless check whose result says whether the current user is a buyer.
     */
    public void getBuyerInfo(Context context, ResultCallback<UserBuyerInfoData> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/isBuyer?xservicename=paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Lists the user's violation records. The type argument is sent as "status", and the result is
     * wrapped in the generic JavaPagingData.
     */
    public void getBuyerDefaultList(Context context, int currentPage, int size, String type, ResultCallback<JavaPagingData<BuyerDefaultBean>> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/violation/page/v1?xservicename=paimai")
                .param("status", type)
                .param("currentPage", currentPage)
                .param("size", size)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Fetches one violation record by its id.
     */
    public void getDefaultInfo(Context context, String id, ResultCallback<DefaultDetailBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/violation/get/v1?xservicename=paimai")
                .param("id", id)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Legacy return request. userId goes as "subid", type as "AuctionBatch", info as "comment",
     * kdgs as "wuliugongsi", kddh as "wuliudan" and money as "jsondata".
     */
    public void AddBackSub(Context context, String userId, String type, String info, String kdgs, String kddh, String money, ResultCallback<RefunResultBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "AddBackSub")
                .param("subid", userId)
                .param("AuctionBatch", type)
                .param("comment", info).param("wuliugongsi", kdgs)
                .param("wuliudan", kddh).param("jsondata", money)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Posts the caller's serialised refund application as the raw body.
     */
    public void applyRefund(Context context, String data, ResultCallback<String> resultCallback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "refund/apply/v1?xservicename=paimai")
                .content(data)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Same raw-JSON pattern as applyRefund, sent to the update endpoint.
     */
    public void updateRefundInfo(Context context, String data, ResultCallback<String> resultCallback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "refund/updateRefundInfo/v1?xservicename=paimai")
                .content(data)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Uses its own absolute URL instead of the shared base and sends no xservicename. params is
     * passed as a single "productId" value.
     */
    public void queryRefundsProducts(Context context, String params, ResultFloodTypeCallback<String> resultCallback) {
        new OkHttpUtils().get().url("https://m.shop.example/cloudapi_nc/paimai/adm/product/getProductDetailInfo/v1")
                .param("productId", params)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Loads the refund reason tags offered when applying for a refund.
     */
    public void getRefundReasonTagInfo(Context context, ResultCallback<RefrundReasonTagBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "refund/getRefundReasonTagInfo/v2?xservicename=paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Form POST of the refund id. The result is parsed as Boolean, while refuseRefund parses a
     * String.
     */
    public void agreeRefund(Context context, String orderNum, ResultCallback<Boolean> resultCallback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "refund/agree/v1?xservicename=paimai")
                .param("refundId", orderNum)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Mirrors agreeRefund with the refuse endpoint and a String result.
     */
    public void refuseRefund(Context context, String orderNum, ResultCallback<String> resultCallback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "refund/refuse/v1?xservicename=paimai")
                .param("refundId", orderNum)
                .tag(context).build()
                .execute(resultCallback);
    }


    /**
     * Legacy overload for order details. jhrID is sent as "page", timeStr as "subid" and
     * orderStrStatus as "search". Java chooses between the getMyOrderDetail overloads by the
     * number and types of arguments.
     */
    public void getMyOrderDetail(Context context, int jhrID, String timeStr, String orderStrStatus, ResultCallback<MyOrderDetailBean> resultCallback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetOrder")
                .param("page", jhrID)
                .param("subid", timeStr)
                .param("search", orderStrStatus)
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Newer overload that takes only an order number and a NewOrderDetailBean callback.
     */
    public void getMyOrderDetail(Context context, String orderId, ResultCallback<NewOrderDetailBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "order/getOrderDetail/v1?xservicename=paimai")
                .param("orderNo", orderId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Like the newer getMyOrderDetail, but it adds a "keyword" filter and takes a
     * ResultFloodTypeCallback.
     */
    public void getMyOrderDetailNew(Context context, String orderId, String key, ResultFloodTypeCallback<NewOrderDetailBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "order/getOrderDetailNew/v1?xservicename=paimai")
                .param("orderNo", orderId)
                .param("keyword", key)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Fetches the processing log of an order.
     */
    public void getOrderProcess(Context context, String orderId, ResultCallback<OrderDetailLogBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "order/getOrderProcess/v1?xservicename=paimai")
                .param("orderNo", orderId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Delivery info for either an order or a refund. type, refundId and orderNo are all sent, and
     * the server tells them apart.
     */
    public void getOrderLogistics(Context context, String orderId, String refundId, Integer type, ResultCallback<OrderLogisticsBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "delivery/getDeliveryInfo/v2?")
                .param("type", type)
                .param("refundId", refundId)
                .param("orderNo", orderId)
                .param("xservicename", "paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * The orderId argument is sent as "refundId".
     */
    public void getRefundDeliveryInfo(Context context, String orderId, ResultCallback<OrderLogisticsBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "refund/getRefundDeliveryInfo/v1?xservicename=paimai")
                .param("refundId", orderId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Form POST carrying only the order number; the server reports the outcome as a Boolean.
     */
    public void cancelOrder(Context context, String orderNo, ResultCallback<Boolean> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/cancel/v1?xservicename=paimai")
                .param("orderNo", orderNo)
                .tag(context).build()
                .execute(callback);
    }


    /**
     * Same shape as cancelOrder, pointed at the delete endpoint.
     */
    public void deleteOrder(Context context, String orderNo, ResultCallback<Boolean> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/del/v1?xservicename=paimai")
                .param("orderNo", orderNo)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * First step of the collect-payment flow. It turns a comma-separated string of order numbers
     * into a JSON body and asks the server to start the collection. It takes no Context, so the
     * request is not tagged for cancellation. A null orderNo throws at contains.
     */
    public void sendPaySmsCode(String orderNo, RequestCallback<CollectPayEntity> callback) {
        JSONObject json_object = new JSONObject();
        String[] orderNos;
        // For example, "A1,B2" becomes ["A1","B2"], and "A1" is wrapped as ["A1"]. String.split
        // drops trailing empty pieces, so "A1," also gives ["A1"].
        if (orderNo.contains(",")) {
            orderNos = orderNo.split(",");
        } else {
            orderNos = new String[]{orderNo};
        }
        // The array is stored under "orderNoList", and fastjson writes it as a JSON array.
        json_object.put("orderNoList", orderNos);
        // The response is parsed into CollectPayEntity by JiujiHttp, and the fastjson object is
        // the request body.
        JiujiHttp.post(BidBaseControl.BId_BASE_URL_NEW + "order/userCollectApply/v1?xservicename=paimai", CollectPayEntity.class)
                .body(json_object)
                .execute(callback);
    }

    /**
     * Confirms a collection by posting {"collectOrderNo", "smsCode"} as JSON. The overload further
     * down with a payType instead drives the legacy PayOrder form endpoint.
     */
    public void payOrder(Context context, String payId, String smsCode, ResultCallback<Object> callback) {
        JSONObject json_object = new JSONObject();
        json_object.put("collectOrderNo", payId);
        json_object.put("smsCode", smsCode);
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "order/userCollectConfirm/v1?xservicename=paimai")
                .content(json_object)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Form POST of the order number that marks the order as received.
     */
    public void confirmReceive(Context context, String orderNo, ResultCallback<Boolean> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/confirmReceive/v1?xservicename=paimai")
                .param("orderNo", orderNo)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Same shape as confirmReceive, pointed at the deliver endpoint.
     */
    public void deliverGoods(Context context, String orderNo, ResultCallback<Boolean> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/deliverGoods/v1?xservicename=paimai")
                .param("orderNo", orderNo)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Sends an empty form POST to any full URL the caller gives, and returns the raw String
     * result.
     */
    public void postRequest(Context context, String url, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(url)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Asks the print server for its printer list. The POST carries no parameters.
     */
    public void getPrinterList(Context context, ResultCallback<List<PrinterInfo>> callback) {
        new OkHttpUtils().post().url(BID_OAPRINT_URL + "getonlineCh999printerForPailiangji")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * orderNo is sent as "orderId" and printerNo as "clientNo".
     */
    public void printAction(Context context, String orderNo, String printerNo, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_OAPRINT_URL + "printPailiangjiOrder")
                .param("orderId", orderNo)
                .param("clientNo", printerNo)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Prints an express label. expressNo is sent as "wuliuId" and printNo as "clientNo".
     */
    public void printOrderExpress(Context context, String expressNo, String printNo, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_OAPRINT_URL + "printPailiangjiWuliu")
                .param("wuliuId", expressNo)
                .param("clientNo", printNo)
                .tag(context).build()
                .execute(callback);
    }


    /**
     * Legacy refund list; the status argument is sent as "type".
     */
    public void getMyRefundOrderList(Context context, int currentPage, int status, ResultCallback<MyRefundOrderBean> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetAuctionBacksubList")
                .param("page", currentPage)
                .param("type", status)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Newer refund list. Unlike the history methods, it does not default the user id, so it needs
     * a cached login: a null entry throws NullPointerException at getUserId.
     */
    public void getMyRefundOrderListNew(Context context, int currentPage, int status, ResultCallback<MyRefundOrderBeanNew> callback) {
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "refund/page/v1?xservicename=paimai")
                .param("currentPage", currentPage)
                .param("status", status)
                .param("userId", newUserInfo.getUserId())
                .tag(context).build()
                .execute(callback);
    }

    /**
     * The recharge, refund and balance record methods share this form shape: a "page" number and a
     * "month" string, in the format the server expects.
     */
    public void getRechargeList(Context context, String timeStr, int page, ResultCallback<MoneyRecordBean> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "RechargeList")
                .param("page", page)
                .param("month", timeStr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Same page/month form as getRechargeList, sent to RefundList.
     */
    public void getRefundList(Context context, String timeStr, int page, ResultCallback<MoneyRecordBean> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "RefundList")
                .param("page", page)
                .param("month", timeStr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Same page/month form, sent to GetMoney and parsed as MoneyRecordBalanceBean.
     */
    public void getMySurplusList(Context context, String timeStr, int page, ResultCallback<MoneyRecordBalanceBean> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetMoney")
                .param("page", page)
                .param("month", timeStr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * The orderNo argument is sent as "backid".
     */
    public void getMyRefundOrderDetail(Context context, String orderNo, ResultCallback<MyRefundOrderDetailBean> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetAuctionBackDetail")
                .param("backid", orderNo)
                .tag(context).build()
                .execute(callback);
    }


    /**
     * Posts caller-built feedback JSON as the body, with the outcome as a Boolean.
     */
    public void addProblemFeedback(Context context, String jsonStr, ResultFloodTypeCallback<Boolean> callback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "question/saveQuestionFeedBack/v1?xservicename=paimai")
                .content(jsonStr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * orignPhoneNo is sent as "mobile" and newPhoneNo as "newMobile". The builder is kept in a
     * variable so the header can be added before build.
     */
    public void changeRefundMobile(Context context, String token, String authCode, String orignPhoneNo, String newPhoneNo, ResultCallback<String> callback) {
        OkHttpRequestBuilder okHttpRequestBuilder = new OkHttpUtils().post().url(BID_BASE_URL + "ChangeRefundMobile")
                .param("mobile", orignPhoneNo)
                .param("code", authCode)
                .param("newMobile", newPhoneNo)
                .tag(context);
        // The accesstoken header is added only when Tools.isEmpty(token) is false; otherwise the
        // request goes without it.
        if (!Tools.isEmpty(token)) okHttpRequestBuilder.addHeader("accesstoken", token);
        okHttpRequestBuilder.build().execute(callback);
    }

    /**
     * Same conditional-header pattern as changeRefundMobile, sending only the mobile number.
     */
    public void sendChangePhoneSafeCode(Context context, String token, String phoneNo, ResultCallback<String> callback) {
        OkHttpRequestBuilder okHttpRequestBuilder = new OkHttpUtils().post().url(BID_BASE_URL + "sendSafeCode")
                .param("mobile", phoneNo)
                .tag(context);
        if (!Tools.isEmpty(token)) okHttpRequestBuilder.addHeader("accesstoken", token);
        okHttpRequestBuilder.build().execute(callback);
    }

    /**
     * The last argument, token2, is sent as "username". The first token only feeds the optional
     * header.
     */
    public void bindAuctionUser(Context context, String token, String phoneNo, String code, String token2, ResultCallback<String> callback) {
        OkHttpRequestBuilder okHttpRequestBuilder = new OkHttpUtils().post().url(BID_BASE_URL + "BindAuctionUser")
                .param("mobile", phoneNo)
                .param("code", code)
                .param("username", token2)
                .tag(context);
        if (!Tools.isEmpty(token)) okHttpRequestBuilder.addHeader("accesstoken", token);
        okHttpRequestBuilder.build().execute(callback);
    }

    /**
     * Sends the bind-user code to phoneNo, with the optional accesstoken header.
     */
    public void sendBindUserCode(Context context, String token, String phoneNo, ResultCallback<String> callback) {
        OkHttpRequestBuilder okHttpRequestBuilder = new OkHttpUtils().post().url(BID_BASE_URL + "sendBindUserCode")
                .param("mobile", phoneNo)
                .tag(context);
        if (!Tools.isEmpty(token)) okHttpRequestBuilder.addHeader("accesstoken", token);
        okHttpRequestBuilder.build().execute(callback);
    }

    /**
     * Parameterless legacy GET whose result is an AuctionBean.
     */
    public void getAuctionInfo(Context context, ResultCallback<AuctionBean> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "getAuctionInfo")
                .tag(context).build()
                .execute(callback);
    }


    /**
     * Pages legacy notices by "page".
     */
    public void getNoticeList(Context context, int currentPage, ResultCallback<NoticeBean> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "GetNoticeList")
                .param("page", currentPage)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the user's settings as a list.
     */
    public void getSetting(Context context, ResultCallback<List<BidSettingBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getSetUp/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the personal-info block for the settings screen.
     */
    public void getPersonalInfo(Context context, ResultCallback<SettingUserInfoBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getPersonalInfo/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * The legacy pay flow is keyed by "subid": this call loads the payment info, sendPayCode sends
     * a code, and the overload of payOrder that takes a payType submits the payment.
     */
    public void getPayInfo(Context context, String subid, ResultCallback<PaymentInfoBean> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "GetPayInfo")
                .param("subid", subid)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Sends the pay code for the order identified by subid.
     */
    public void sendPayCode(Context context,String subid, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "SendPayCode")
                .param("subid", subid)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Legacy payment. payCode is sent as "paycode" and payType as "paytype", and the reply is a
     * PayOrderResultBean.
     */
    public void payOrder(Context context, String subid, String payCode, int payType, ResultCallback<PayOrderResultBean> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "PayOrder")
                .param("subid", subid)
                .param("paycode", payCode)
                .param("paytype", payType)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Registers a follow reminder for the batch code, sent as "batchno".
     */
    public void remindFollow(Context context, String batchCode, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "follow")
                .param("batchno", batchCode)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the bank types offered for binding a card.
     */
    public void getAuctionBankType(Context context, ResultCallback<List<BidBankBean>> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "GetAuctionBankType")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * bankType is sent as "bankname", cardNo as "bankcard", cardOwner as "bankuser" and phoneCode
     * as "smscode".
     */
    public void addAuctionBank(Context context, String bankType, String cardNo, String cardOwner, String phoneCode, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "AddAuctionBank")
                .param("bankname", bankType)
                .param("bankcard", cardNo)
                .param("bankuser", cardOwner)
                .param("smscode", phoneCode)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Sends the SMS code that addAuctionBank later submits as "smscode".
     */
    public void sendBankBindCode(Context context, String phone, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "sendBankBindCode")
                .param("mobile", phone)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Form POST with no parameters that returns the bound cards.
     */
    public void getAuctionBankList(Context context, ResultCallback<List<BidBankCardBean>> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "GetAuctionBankList")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Removes a legacy bank card by its numeric "bankid".
     */
    public void deleteBankCard(Context context, int bankId, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "DelAuctionBank")
                .param("bankid", bankId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Legacy withdrawal to a card. Every argument maps to a refund* key, and "dsc" is always sent
     * as the empty string.
     */
    public void auctionRefund(Context context, String money, String bankType, String cardName, String cardNo, String phone, String authCode, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "AuctionRefund")
                .param("money", money)
                .param("refundBank", bankType)
                .param("refundName", cardName)
                .param("refundCard", cardNo)
                .param("refundMobile", phone)
                .param("refundCode", authCode)
                .param("dsc", "")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the cards that can be used for recharging.
     */
    public void getRechargeCard(Context context, ResultCallback<List<RechargeBankCardBean>> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "RechargeCard")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * psw is sent as "dsc" and code as "attachmentIds"; the money amount is passed through as a
     * string.
     */
    public void auctionRecharge(Context context, String money, int cardId, String psw, String code,ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BID_BASE_URL + "AuctionRecharge")
                .param("money", money)
                .param("cardid", cardId)
                .param("dsc", psw)
                .param("attachmentIds", code)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Takes a plain GenericsCallback instead of the ResultCallback used elsewhere, so response
     * handling is whatever that callback does.
     */
    public void getMyCenterInfo(Context context, GenericsCallback<UserCenterBean> resultCallback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getPersonalCenter/v1?xservicename=paimai")
                .tag(context).build()
                .execute(resultCallback);
    }

    /**
     * Loads the home page floor sections as a list.
     */
    public void getHomeFloorInfo(Context context, ResultCallback<List<HomeFloorBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "floor/getFloor/v2?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    //一口价列表
    public void getOneProductList(Context context, int cateCode, int brandCode, int priceStatus, String lowPrice, String highPrice, String goodSort, String area, String maxUserCode, String selectProduct, int currentPage, ResultCallback<HomeOnePriceBean> callback) {
        // A category or brand code of 0 is sent as an empty string, for example 0 → "" and 15 →
        // "15". The size is fixed at 20. priceStatus goes as "sort", goodSort as "name", area as
        // "idList", maxUserCode as "storeStr" and selectProduct as "levelStr".
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "product/getOneProductList/v1?xservicename=paimai")
                .param("categoryId", cateCode == 0 ? "" : cateCode + "")
                .param("brandId", brandCode == 0 ? "" : brandCode + "")
                .param("sort", priceStatus)
                .param("minPrice", lowPrice)
                .param("maxPrice", highPrice)
                .param("name", goodSort)
                .param("idList", area)
                .param("storeStr", maxUserCode)
                .param("levelStr", selectProduct)
                .param("currentPage", currentPage)
                .param("size", 20)
                .tag(context).build()
                .execute(callback);

    }

    /**
     * The categoryId argument is sent under the key "batchId".
     */
    public void getBrand(Context context, String categoryId, ResultCallback<List<NewBrandBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "product/getBrand/v1?xservicename=paimai")
                .param("batchId", categoryId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * As in getBrand, categoryId is sent as "batchId"; only the endpoint and result type differ.
     */
    public void getAuctionType(Context context, String categoryId, ResultCallback<List<AuctionRankTypeBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "product/getAuction/v1?xservicename=paimai")
                .param("batchId", categoryId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Pages legacy messages by "page".
     */
    public void getMessageList(Context context, int currentPage, ResultCallback<MessageBean> callback) {
        new OkHttpUtils().get().url(BID_BASE_URL + "MessageList")
                .param("page", currentPage)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the question categories for the feedback form.
     */
    public void getQuestionKind(Context context, ResultFloodTypeCallback<List<QuestionKindBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "question/getQuestionType/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the user details shown on the feedback form.
     */
    public void getQuestionUserInfo(Context context, ResultFloodTypeCallback<QuestionUserInfo> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "question/getQuestionUserInfo/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * The protocol calls share the optional accesstoken header pattern. GetBuilder is kept so the
     * header can be added before build.
     */
    public void getProtocolList(Context context, String token, ResultCallback<List<ProtocolBean>> callback) {
        OkHttpRequestBuilder GetBuilder = new OkHttpUtils().get().url(BID_BASE_URL + "GetProtocolList")

                .tag(context);
        if (!Tools.isEmpty(token)) GetBuilder.addHeader("accesstoken", token);
        GetBuilder.build().execute(callback);
    }

    /**
     * Fetches one protocol by id, sent as "protocolid".
     */
    public void getProtocolDetail(Context context,String token, String id, ResultCallback<ProtocolDetailBean> callback) {
        OkHttpRequestBuilder GetBuilder = new OkHttpUtils().get().url(BID_BASE_URL + "GetProtocolDetail")
                .param("protocolid", id)
                .tag(context);
        if (!Tools.isEmpty(token)) GetBuilder.addHeader("accesstoken", token);
        GetBuilder.build().execute(callback);
    }

    /**
     * Signing is a GET. name is sent as "signimg" and code as "signcode".
     */
    public void protocolSign(Context context, String token,String prototolId, String name, String code, ResultCallback<String> callback) {
        OkHttpRequestBuilder GetBuilder = new OkHttpUtils().get().url(BID_BASE_URL + "ProtocolSign")
                .param("protocolid", prototolId)
                .param("signimg", name).param("signcode", code)
                .tag(context);
        if (!Tools.isEmpty(token)) GetBuilder.addHeader("accesstoken", token);
        GetBuilder.build().execute(callback);
    }

    /**
     * Sends the signing code that protocolSign later submits.
     */
    public void sendProtocolSingCode(Context context, String token, ResultCallback<String> callback) {
        OkHttpRequestBuilder GetBuilder = new OkHttpUtils().get().url(BID_BASE_URL + "sendProtocolSingCode")
                .tag(context);
        if (!Tools.isEmpty(token)) GetBuilder.addHeader("accesstoken", token);
        GetBuilder.build().execute(callback);
    }

    /**
     * The auto-pay flow sends an SMS here, then openAutoPay submits the code as "smsCode".
     * closeAutoPay needs only the user id.
     */
    public void sendAutoPayCode(Context context, int userId, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "account/sendAutoPaySms/v1?xservicename=paimai")
                .param("userId", userId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Turns auto-pay on with the user id and the SMS code.
     */
    public void openAutoPay(Context context, int userId, String code, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "account/openAutoPay/v1?xservicename=paimai")
                .param("userId", userId)
                .param("smsCode", code)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Turns auto-pay off; no code is sent.
     */
    public void closeAutoPay(Context context, int userId, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "account/closeAutoPay/v1?xservicename=paimai")
                .param("userId", userId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Builds a JSON body. rufuneId goes as "refundIds", confirm as "type", reciveId as
     * "addressId", warehouseId as "storeManageId", kdgsname as "express" and kddh as "expressNo".
     */
    public void submitBackInfo(Context context, String rufuneId, Integer confirm, Integer reciveId, Integer warehouseId, String kdgsname, String kddh, ResultFloodTypeCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("refundIds", rufuneId);
        map.put("type", confirm);
        map.put("addressId", reciveId);
        map.put("storeManageId", warehouseId);
        map.put("express", kdgsname);
        map.put("expressNo", kddh);
        // JsonUtil serialises the map, and the result is posted as the body, so xservicename stays
        // in the URL.
        String dataStr = JsonUtil.toJson(map);
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "refund/sendBack/confirm/v1?xservicename=paimai")
                .content(dataStr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Legacy GET of the saved receiving address.
     */
    public void getReceiveAddress(Context context, ResultCallback<BidAddressBean> callback) {
        new OkHttpUtils().get()
                .url(BID_BASE_URL + "getaddress")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Legacy address save. latitude must hold "longitude,latitude" separated by a comma:
     * "104.1,30.6" sends longitude "104.1" and latitude "30.6". A string without a comma throws
     * ArrayIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public void postReceiveAddress(Context context, String inputName, String phoneNumber, String street, int streetId, String inputAddress, boolean isdefault,int id,int cityId,String latitude,ResultCallback<BidAddressBean> callback) {
        // A null or empty street is replaced with a fixed placeholder street name before sending.
        street=TextUtils.isEmpty(street)?"自动匹配":street;
        // A streetId of 999999 is sent as 0. isDefault is sent as 1 or 0. "T" is the current epoch
        // milliseconds cast to int, which keeps only the low 32 bits.
        new OkHttpUtils().post()
                .url(BID_BASE_URL + "postaddress")
                .param("id",id)
                .param("name",inputName)
                .param("phone",phoneNumber)
                .param("address",inputAddress)
                .param("cityId",cityId)
                .param("streetId",streetId==999999?0:streetId)
                .param("streetName",street)
                .param("latitude",latitude.split(",")[1])
                .param("longitude",latitude.split(",")[0])
                .param("isDefault",isdefault?1:0)
                .param("T",(int)(new Date().getTime()))
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Looks up the street for a coordinate. Both values are turned into text with String.valueOf
     * before sending.
     */
    public void reqeustStreet(Context mContext, AddrData data, ResultCallback<StreetDataForLoc> callback){
        new OkHttpUtils().get()
                .url(COMMONURL + "/member/getStreetByPosition")
                .param("latitude", String.valueOf(data.getLatitude()))
                .param("longitude", String.valueOf(data.getLongitude()))
                .tag(mContext).build()
                .execute(callback);
    }

    /**
     * Fetches one address by id from the common API.
     */
    public void getOneAddress(Context mContext,String id, ResultCallback<AddressBean> callback) {
        new OkHttpUtils().get()
                .url(COMMONURL + "/member/getOneAddress")
                .param("id", id)
                .tag(mContext).build()
                .execute(callback);
    }

    /**
     * Keyword address search within one city; cid is sent as "cityId".
     */
    public void reqeustAddr(Context context,int cid,String addr,ResultCallback<List<AddrData>> callback) {
        new OkHttpUtils().get()
                .url(COMMONURL + "/member/getAddressByKeyword")
                .param("cityId", cid)
                .param("keyword", addr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Lists every street of a city.
     */
    public void reqeustAllStreet(Context context,int cityid,ResultCallback<List<StreetData>> callback) {
        new OkHttpUtils().get()
                .url(COMMONURL + "/member/getstreet")
                .param("cityId", cityid)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Calls the product search URL with "act" set to request the area list. It takes a
     * NoRulelessResultCallback and returns a String.
     */
    public void reqeustAllCity(Context context,NoRulelessResultCallback<String> callback) {
        new OkHttpUtils().get()
                .url(PRODUCT_SERCH)
                .param("act", "arealistjson")
                .tag(context).build()
                .execute(callback);
    }


    /**
     * The video-upload calls all key the file by its MD5 string. checkFile asks about the whole
     * file, checkChunk about one chunk index, upload sends a chunk, and merge gives the chunk
     * count and name. The caller sequences them and receives results through DataResponse.
     */
    public void checkVideoFile(Context context, String md5, DataResponse dr) {
        new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "checkFile").tag(context)
                .param("md5File", md5)
                .build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    // Passes the raw response to setValidateData and returns "", so the typed
                    // result parsed here is the empty string. onSucc later receives whatever
                    // object the base callback supplies.
                    @Override
                    public String validateReponse(String response, int id) throws Exception {
                        setValidateData(response);
                        return "";
                    }

                    @Override
                    public void onSucc(Object obj, String tips, String result, int taskId) {
                        // Passes only the object to DataResponse; the tips and raw result strings
                        // are dropped.
                        dr.onSucc(obj);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Forwards only the exception message, which can be null.
                        dr.onFail(e.getMessage());
                    }
                });
    }

    /**
     * Asks whether chunk number chunk of the file identified by md5 is already stored.
     */
    public void checkVideoChunk(Context context, String md5, int chunk, DataResponse dr) {
        new OkHttpUtils().post()
                .url(VCOURSE_UPLOAD_URL + "checkChunk").tag(context)
                .param("md5File", md5)
                .param("chunk", chunk)
                .build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    // Same pass-through validation as checkVideoFile.
                    @Override
                    public String validateReponse(String response, int id) throws Exception {
                        setValidateData(response);
                        return "";
                    }

                    @Override
                    public void onSucc(Object obj, String tips, String result, int taskId) {
                        dr.onSucc(obj);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dr.onFail(e.getMessage());
                    }
                });
    }

    /**
     * Multipart upload of one chunk file under the form field "file", together with md5 and the
     * chunk index. A null file throws at getName.
     */
    public void uploadVideo(Context context, String md5, int chunk, File file, DataResponse dr) {
        new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "upload").tag(context)
                .param("md5File", md5)
                .param("chunk", chunk)
                .addFile("file", file.getName(), file).build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    // Identical to the other validators, but it declares no checked exception.
                    @Override
                    public String validateReponse(String response, int id) {
                        setValidateData(response);
                        return "";
                    }

                    @Override
                    public void onSucc(Object obj, String tips, String result, int taskId) {
                        dr.onSucc(obj);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dr.onFail(e.getMessage());
                    }
                });
    }

    /**
     * Asks the server to join chunks pieces under fileName. Unlike the other three, it uses a
     * Context-bound ResultCallback and does not override validateReponse.
     */
    public void mergeVideo(Context context, String md5, int chunks, String fileName, DataResponse dr) {
        new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "merge").tag(context)
                .param("md5File", md5)
                .param("chunks", chunks)
                .param("name", fileName).build().execute(new ResultCallback<String>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object obj, String tips, String result, int taskId) {
                        dr.onSucc(obj);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dr.onFail(e.getMessage());
                    }
                });
    }

    /**
     * Creates an Alipay recharge for the user and amount. The reply is returned as a raw String
     * for the caller to hand to the payment SDK.
     */
    public void getAliPayRechargeInfo(Context context, String mUserId, String price, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "recharge/alipay/create/v1?xservicename=paimai")
                .param("userId", mUserId)
                .param("amount", price)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Lists the available recharge types.
     */
    public void getRechargeTypes(Context context, ResultCallback<List<RechargeTypesBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "recharge/types/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Form POST that requests a withdrawal; bankId is sent as "cardId".
     */
    public void newWithDraw(Context context, int userId, String amount, String bankId, ResultCallback<Boolean> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "withdraw/apply/v1?xservicename=paimai")
                .tag(context)
                .param("userId", userId)
                .param("amount", amount)
                .param("cardId", bankId)
                .build().execute(callback);
    }

    /**
     * Lists the banks a user can pick when adding a card.
     */
    public void getBankList(Context context, ResultFloodTypeCallback<List<BankInfo>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "bankCard/getBank/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Lists the user's bound bank cards.
     */
    public void getBankCardList(Context context, ResultCallback<List<BankCardInfo>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "bankCard/getBankCardList/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Posts the caller's card JSON as the body; whether it adds or edits is decided by that JSON.
     */
    public void addOrEditBankCard(Context context, String editJson, ResultCallback<String> callback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "bankCard/addOrEditBankCard/v1?xservicename=paimai")
                .content(editJson)
                .tag(context).build()
                .execute(callback);

    }


    /**
     * Deletion is done with a GET that carries "bankCardId".
     */
    public void delBankCard(Context context, int bankCardId, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "bankCard/delBankCard/v1?xservicename=paimai")
                .param("bankCardId", bankCardId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Credentials travel as query parameters on a GET. The sms argument is sent as "password". The
     * response goes to a UserResultCallback.
     */
    public void newLogin(Context context, String account, String sms, UserResultCallback<String> callBack) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/login/v2?xservicename=paimai")
                .param("username", account)
                .param("password", sms)
                .tag(context).build()
                .execute(callBack);
    }

    /**
     * Code login: account goes as "phoneNum" and verify as "SMSCode".
     */
    public void newDynamicLogin(Context context, String account, String verify, UserResultCallback<String> callBack) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/dynamicLogin/v2?xservicename=paimai")
                .param("phoneNum", account)
                .param("SMSCode", verify)
                .tag(context).build()
                .execute(callBack);
    }

    /**
     * Sends the login SMS used by newDynamicLogin.
     */
    public void loginSendVerify(Context context, String account, UserResultCallback<String> callBack) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/loginSendVerify/v2?xservicename=paimai")
                .param("phoneNum", account)
                .tag(context).build()
                .execute(callBack);
    }

    /**
     * Sends the reset code that resetPassword later submits as "SMSCode".
     */
    public void findPasswordSendVerify(Context context, String account, ResultCallback<String> callBack) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/findPasswordSendVerify/v1?xservicename=paimai")
                .param("phoneNum", account)
                .tag(context).build()
                .execute(callBack);
    }

    /**
     * Sends the phone, code and new password together as GET parameters.
     */
    public void resetPassword(Context context, String phone, String verify, String password, ResultCallback<String> callBack) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/resetPassword/v1?xservicename=paimai")
                .param("phoneNum", phone)
                .param("SMSCode", verify)
                .param("newPassword", password)
                .tag(context).build()
                .execute(callBack);
    }

    //新余额页面
    public void getBalance(Context context, int userId, ResultCallback<NewBalanceInfo> callback) {
        // Loads the balance information for userId.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "account/info/v1?xservicename=paimai")
                .param("userId", userId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * JiujiHttp GET with no Context; here xservicename is sent as a header rather than a query
     * value.
     */
    public void getConnectionsBalance(RequestCallback<ConnectionsAccountEntity> callback) {
        JiujiHttp.get(BidBaseControl.BId_BASE_URL_NEW + "allinpay/order/getCurrentUserBalance/v1", ConnectionsAccountEntity.class)
                .header("xservicename", "paimai")
                .execute(callback);
    }

    /**
     * params is sent as the single form field "orderNos".
     */
    public void queryPayOrderPrompt(Context context, String params, ResultFloodTypeCallback<PayPromptOrderEntity> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/pay/tips/v1?xservicename=paimai")
                .tag(context)
                .param("orderNos", params)
                .build().execute(callback);
    }

    /**
     * Pages account details with caller-chosen "page" and "size".
     */
    public void getAccountDetail(Context context, int userId, int page, int size, ResultCallback<AccountDetailBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "account/jiuji/detail/v1?xservicename=paimai")
                .param("userId", userId)
                .param("page", page)
                .param("size", size)
                .tag(context).build().execute(callback);
    }

    //新消息
    public void newGetMessageList(Context context, String userId, int typeCode, int currentPage, int size, ResultCallback<NewMessageBean> callback) {
        // Pages messages of one type; typeCode is sent as "type".
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "message/page/v2?xservicename=paimai")
                .param("userId", userId)
                .param("type", typeCode)
                .param("currentPage", currentPage)
                .param("size", size)
                .tag(context).build().execute(callback);
    }

    /**
     * Parameterless GET for the latest news shown in messages.
     */
    public void getNews(Context context, ResultFloodTypeCallback<MessageNewsBean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "message/getNews/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the unread count for each message type.
     */
    public void getUnread(Context context, int userId, ResultCallback<List<UnreadMsgBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "message/getTypeList/v1?xservicename=paimai")
                .param("userId", userId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Fire-and-forget: both callback methods are empty, so success and failure are invisible to
     * the caller.
     */
    public void setMsgRead(Context context, String userId, int type) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "message/setHadRead/v1?xservicename=paimai")
                .param("userId", userId)
                .param("type", type)
                .tag(context).build()
                .execute(new ResultCallback<Boolean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSucc(Object data, String msg, String extra, int id) {

                    }
                });
    }

    /**
     * Loads the user's address list from the newer endpoint.
     */
    public void getAddress(Context context, ResultCallback<List<AddressBean>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/getAddress/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }



    /**
     * Posts the caller's JSONObject unchanged as the body, with no Context tag.
     */
    public void changeAddressInfo(JSONObject data, SimpleRequestCallback<Object> callback) {
        JiujiHttp.post(BidBaseControl.BId_BASE_URL_NEW + "order/change-address/v1?xservicename=paimai", Object.class)
                .body(data)
                .execute(callback);
    }

    /**
     * Every value is turned into a string before serialising, for example cityId 53 becomes "53"
     * and defaultPosition becomes "true" or "false".
     */
    public void addOrEditAddress(Context context, String username, String mobile, int cityId, String cityName, String streetName, int streetId, String addressInfo, boolean defaultPosition, int id, ResultCallback<SaveAddressResultBean> callback) {
        Map<String, String> map = new HashMap<>();
        // An id of 0 leaves the "id" key out of the body entirely.
        if (id != 0) {
            map.put("id", id + "");
        }
        map.put("receiver", username);
        map.put("phone", mobile);
        map.put("cityId", cityId + "");
        map.put("cityName", cityName);
        map.put("streetName", streetName);
        map.put("streetId", streetId + "");
        map.put("addressDetail", addressInfo);
        map.put("isDefault", defaultPosition + "");
        // fastjson serialises the map here, while several other methods use JsonUtil or Gson.
        String dataStr = JSON.toJSONString(map);
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "user/addOrEditAddress/v2?xservicename=paimai")
                .content(dataStr)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Deletes an address with a GET carrying "addressId".
     */
    public void delAddress(Context context, String addressId, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/delAddress/v1?xservicename=paimai")
                .param("addressId", addressId)
                .tag(context).build()
                .execute(callback);
    }

    //获取刷脸动作接口
    public void getFaceLiveAction(Context context, ResultCallback<List<Integer>> callback) {
        // Returns the liveness actions as a list of integer codes.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "UserRealName/getFaceLiveAction/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);

    }

    /**
     * Sends only the address id; the server decides whether to set or cancel the default.
     */
    public void setOrCancelDefault(Context context, String addressId, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/setOrCancelDefault/v1?xservicename=paimai")
                .param("addressId", addressId)
                .tag(context).build()
                .execute(callback);
    }

    //刷脸实名认证
    public void faceCheck(Context context, String v1, String v2, String v3, String imageFace, String imageReverse, int auth, String imageCode, String authName, ResultFloodTypeCallback<String> callback) {
        // Needs a cached login: the token is read from the cache and sent as the form field
        // "Authorization", so a null entry throws NullPointerException.
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        // v1 goes as "facePath1", v2 as "facePath2", imageFace as "idCardFrontPath", imageReverse
        // as "idCardBackPath", auth as "userType", imageCode as "licensePath" and authName as
        // "licenseNum".
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "UserRealName/faceCheck/v1?xservicename=paimai")
                .param("Authorization", newUserInfo.getToken())
                .param("facePath1", v1)
                .param("facePath2", v2)
                .param("idCardFrontPath", imageFace)
                .param("idCardBackPath", imageReverse)
                .param("userType", auth)
                .param("licensePath", imageCode)
                .param("licenseNum", authName)
                .tag(context).build()
                .execute(callback);

    }

    //一口价详情信息
    public void getProductDetailPage(Context context, int id, ResultCallback<OnePriceDetailBean> callback) {
        // Fixed-price detail uses the v1 page with "id"; auction detail uses the v2 page with
        // productId, userId and batchId.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "product/getProductDetailPage/v1?xservicename=paimai")
                .param("id", id)
                .tag(context).build()
                .execute(callback);
    }

    //添加购物车
    public void addCart(Context context, int cartId, ResultCallback<String> callback) {
        // The cartId argument is sent as "productId".
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "cart/add/v1?xservicename=paimai")
                .param("productId", cartId)
                .tag(context).build()
                .execute(callback);
    }

    //购物车列表
    public void getCartInfo(Context context, ResultCallback<CartInfoBean> callback) {
        // Loads the cart contents.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "cart/list/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    //删除购物车中的商品
    public void deleteCart(Context context, String productIds, ResultCallback<String> callback) {
        // productIds is passed as one string, in the format the server expects.
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "cart/del/v1?xservicename=paimai")
                .param("productIds", productIds)
                .tag(context).build()
                .execute(callback);
    }

    //购物车下单
    public void cartBuy(Context context, int type, String productIds, ResultCallback<String> callback) {
        // productIds is sent as "productIds" and the type argument as "cartId".
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/cart/buy/v1?xservicename=paimai")
                .param("productIds", productIds)
                .param("cartId", type)
                .tag(context).build()
                .execute(callback);
    }

    //直接下单
    public void directBuy(Context context, int id, ResultCallback<String> callback) {
        // Places a direct order for a single product id.
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "order/direct/buy/v1?xservicename=paimai")
                .param("productId", id)
                .tag(context).build()
                .execute(callback);
    }

    //更新用户token
    public void updateToken(Context context, ResultFloodTypeCallback<UpdateTokenBean> callBack) {
        // Asks for a fresh token; updateTokenBackHome consumes the result.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/updateToken/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callBack);
    }

    /**
     * Refreshes the token and then navigates. On success it rewrites the cached user, resets the
     * cookie, opens a route chosen by type, broadcasts a bus event and optionally finishes the
     * activity. On failure it only shows and logs the error.
     */
    public static void updateTokenBackHome(Activity activity, Boolean isNeedClose, int type) {
        new DataControl().updateToken(activity, new ResultFloodTypeCallback<UpdateTokenBean>(activity){
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure path leaves the cache and cookie as they were and does not navigate.
                UITools.showMsg(activity,e.getLocalizedMessage());
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onSucc(UpdateTokenBean updateTokenBean, String msg, String extra, int id) {
                // Reads the cached user again here; if nothing is cached, the setters below throw
                // NullPointerException.
                NewUserInfo newUserInfo = (NewUserInfo) new MDCache(activity).getObject("newUserData");
                newUserInfo.setToken(updateTokenBean.getToken());
                newUserInfo.setRealNameVerified(updateTokenBean.isRealNameVerified());
                // The cache is written back before the cookie is set and before navigating, so the
                // next screen reads the new token.
                new MDCache(activity).put("newUserData", newUserInfo);
                // The cookie value is "Authorization=" followed by the refreshed token.
                BidTools.setCookie(activity,"Authorization=" + newUserInfo
                        .getToken());
                // type 1 opens the phone-change instruction route; any other value opens the main
                // route.
                if (type == 1) {
                    RouterOpenUtil.INSTANCE.openUrl(activity,"app/native/modifyPhoneInstruction");
                } else {
                    RouterOpenUtil.INSTANCE.openUrl(activity, "bid_main");
                }
                BusEvent event = new BusEvent();
                event.setAction(12);
                // Posts a BusEvent with action 12 so subscribers can react to the refresh.
                BusProvider.getInstance().post(event);
                // isNeedClose is a Boolean, so passing null throws NullPointerException on
                // unboxing.
                if (isNeedClose) activity.finish();
            }
        });
    }

    //获取推荐的搜索词
    public void recommendSearch(Context context, String params, int size, ResultCallback<List<BidSearchProductBean>> callback) {
        // The size argument is sent as "type", and "count" is fixed at 20. The request is tagged
        // with the application-wide context, not the context argument.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "search/recommendSearch/v1?xservicename=paimai")
                .param("keyword", params)
                .param("type", size)
                .param("count", 20)
                .tag(BidBaseApplication.context).build()
                .execute(callback);
    }

    //快速竞拍搜索
    public void auctionSearch(Context context, String params, ResultCallback<List<BidSearchProductBean>> callback) {
        // Builds {"keyWord", "count": 12} with fastjson and posts it as text.
        JSONObject json = new JSONObject();
        json.put("keyWord", params);
        json.put("count", 12);
        new OkHttpUtils().postString()
                .url(BidBaseControl.BId_BASE_URL_NEW + "product/getAuctionSearchInfo/v1?xservicename=paimai")
                .content(json.toJSONString())
                .tag(context).build()
                .execute(callback);
    }

    //综合竞拍的筛选项
    public void screeningItemsBidding(Context context, ComprehersiveQequestBean bean, ResultCallback<ComprehensiveSearchBean> callback) {
        // JsonUtil serialises the whole request bean into the body.
        new OkHttpUtils().postString()
                .url(BidBaseControl.BId_BASE_URL_NEW + "product/getAuctionProductInfo/v1?xservicename=paimai")
                .content(JsonUtil.toJson(bean))
                .tag(context).build()
                .execute(callback);
    }

    //查询分类品牌
    public void queryScreeningFiled(Context context, String params, ResultCallback<ComprehensiveScreeningFiledBean> callback) {
        // Looks up categories and brands matching the "name" text.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "product/getCategoryAndBrandInfo/v1")
                .param("xservicename", "paimai")
                .param("name", params)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Loads the user's past search terms as strings.
     */
    public void getHistorySearch(Context context, ResultCallback<List<String>> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "search/getHistorySearch/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Empty POST that clears the search history.
     */
    public void deleteHistory(Context context, ResultCallback<String> callback) {
        new OkHttpUtils().post().url(BidBaseControl.BId_BASE_URL_NEW + "search/deleteHistory/v1?xservicename=paimai")
                .tag(context).build()
                .execute(callback);

    }

    //根据mkcid获取商品信息
    public void getProductInfoByMkcid(Context context, String params, ResultCallback<String> callback) {
        // params is sent as "mkcid", and the result is the raw String.
        new OkHttpUtils().get()
                .url(BidBaseControl.BId_BASE_URL_NEW + "product/getProductInfoByMkcid/v1?xservicename=paimai")
                .param("mkcid", params)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Sends "android" as the platform so the server returns the matching version record.
     */
    public void getLatestVersionData(Context context, ResultCallback<UpDataData> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "app/version/v1")
                .tag(context)
                .param("xservicename", "paimai")
                .param("platform", "android")
                .build().execute(callback);
    }

    /**
     * Old-phone check: this sends a code, then checkCurrentPhoneTextMsg submits it. The new number
     * is then handled by sendNewPhoneTextMsg and checkNewPhoneTextMsg.
     */
    public void sendCurrentPhoneTextMsg(Context context, String data, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/sendVerifyPhone/v1?xservicename=paimai")
                .param("phoneNum", data)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * data is sent as "phoneNum" and code as "SMSCode".
     */
    public void checkCurrentPhoneTextMsg(Context context, String data, String code, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/verifyPhone/v1?xservicename=paimai")
                .param("phoneNum", data)
                .param("SMSCode", code)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * userName is sent as "name" and userCard as "idNumber".
     */
    public void checkUserCardInfo(Context context, String userName, String userCard, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/verifyIdCard/v1?xservicename=paimai")
                .param("name", userName)
                .param("idNumber", userCard)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Sends a code to the new phone number passed as param.
     */
    public void sendNewPhoneTextMsg(Context context, String param, ResultCallback<String> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/sendUpdateVerifyPhone/v1?xservicename=paimai")
                .param("phoneNum", param)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Needs a cached login: the token goes as the query parameter "Authorization", so a null entry
     * throws NullPointerException.
     */
    public void checkNewPhoneTextMsg(Context context, String param, String verifyCode, ResultCallback<String> callback) {
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/updatePhone/v1?xservicename=paimai")
                .param("Authorization", newUserInfo.getToken())
                .param("phoneNum", param)
                .param("SMSCode", verifyCode)
                .tag(context)
                .build().execute(callback);
    }

    // 获取首页推送数据
    public void getPushMessageInfo(Context context, ResultCallback<HomePushMsgBean> callback) {
        // Absolute URL, separate from the shared base, with xservicename already in its query.
        new OkHttpUtils().get()
                .url("https://m.shop.example/cloudapi_nc/paimai/adm/push/showPushMessageInfo/v1?xservicename=paimai")
                .tag(context)
                .build().execute(callback);

    }
    // 发送二次密码验证码
    public void sendVerifySecondPassword(Context context, String phone, ResultCallback<String> callback) {
        // No phone number is added to this request.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/sendVerifySecondPassword/v1?xservicename=paimai")
                .tag(context)
                .build().execute(callback);
    }
    // 修改二次密码
    public void updatePayPassword(Context context, UpdatePayPasswordBody body, ResultCallback<String> callback) {
        // Gson serialises the body object into JSON.
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "userIn/updateSecondPassword/v1?xservicename=paimai")
                .content(new Gson().toJson(body))
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Violation settlement, step one: posts "ids" and parses the reply as CollectPayEntity.
     * violationHandle then confirms with the order number and the code.
     */
    public void violationMsgCode(String ids, RequestCallback<CollectPayEntity> callback) {
        JiujiHttp.post(BidBaseControl.BId_BASE_URL_NEW + "user/violation/allinpay/handle/v1?xservicename=paimai"
                , CollectPayEntity.class)
                .param("ids", ids)
                .execute(callback);

    }

    /**
     * Submits bizOrderNo and verificationCode as form fields; the result type is Object.
     */
    public void violationHandle(String bizOrderNo, String verificationCode, RequestCallback<Object> callback) {
        JiujiHttp.post(BidBaseControl.BId_BASE_URL_NEW + "user/violation/allinpay/confirmPay/v1?xservicename=paimai"
                , Object.class)
                .param("bizOrderNo", bizOrderNo)
                .param("verificationCode", verificationCode)
                .execute(callback);
    }

    //查送货信息
    public void backGoodsInfo(Context context, String params, ResultFloodTypeCallback<RefundDeliveryBean> callback) {
        // params is sent as "refundIds", and the reply gives the return-shipping details.
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "refund/sendBack/v1?xservicename=paimai")
                .param("refundIds", params)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Parameterless check whose Boolean result reports the user's balance status.
     */
    public void checkUserBalance(Context context, ResultFloodTypeCallback<Boolean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/checkUserBalance/v1?xservicename=paimai")
                .tag(context)
                .build().execute(callback);
    }

    /**
     * The security flow sends a code here, then securityConfirm submits the phone and code.
     */
    public void sendPhoneCode(Context context, String phone, ResultFloodTypeCallback<Object> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/security/sendPhoneCode/v1?xservicename=paimai")
                .param("phoneNum", phone)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Parameterless check that returns a Boolean for the user's certification status.
     */
    public void checkUserCertification(Context context, ResultFloodTypeCallback<Boolean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/checkUserCertification/v1?xservicename=paimai")
                .tag(context)
                .build().execute(callback);
    }

    /**
     * phone goes as "phoneNum" and code as "SMSCode".
     */
    public void securityConfirm(Context context, String phone, String code, ResultFloodTypeCallback<Object> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/securityConfirm/v1?xservicename=paimai")
                .param("phoneNum", phone)
                .param("SMSCode", code)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * userCard is sent as "idCard", whereas checkUserCardInfo uses "idNumber".
     */
    public void confirmUserInfo(Context context, String userName, String userCard, ResultFloodTypeCallback<Boolean> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/confirmUserInfo/v1?xservicename=paimai")
                .param("name", userName)
                .param("idCard", userCard)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Sends the code for a phone update; updatePhone then submits the number and the code.
     */
    public void updateSendPhoneCode(Context context, String phone, ResultFloodTypeCallback<Object> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/updateSendPhoneCode/v1?xservicename=paimai")
                .param("phoneNum", phone)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Completes the phone update with the number and the SMS code.
     */
    public void updatePhone(Context context, String phone, String code, ResultFloodTypeCallback<Object> callback) {
        new OkHttpUtils().get().url(BidBaseControl.BId_BASE_URL_NEW + "user/updatePhone/v1?xservicename=paimai")
                .param("phoneNum", phone)
                .param("SMSCode", code)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Posts the caller's JSON with no Context tag, so cancelling requests by a Context does not
     * affect it.
     */
    public void asyncSignState(String data, ResultFloodTypeCallback<Object> callback) {
        new OkHttpUtils().postString().url(BidBaseControl.BId_BASE_URL_NEW + "allinpay/member/syncSignContract/v1?xservicename=paimai")
                .content(data)
                .build().execute(callback);
    }

    /**
     * JiujiHttp GET with xservicename as a header, parsed into BindPhoneBean.
     */
    public void judgeIsUnbindPhone(RequestCallback<BindPhoneBean> callback) {
        JiujiHttp.get(BidBaseControl.BId_BASE_URL_NEW + "userIn/judge/bing/phone/v1",
                BindPhoneBean.class)
                .header("xservicename","paimai")
                .execute(callback);
    }

}
