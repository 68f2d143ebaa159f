/*
 * Builds and starts the app's HTTP requests through OkHttpUtils: IM endpoints under IM_BASE_URL, a
 * city lookup, an IM switch check and a product list POST. Each method returns nothing and
 * delivers its result only through the ResultCallback it is given. Every request is tagged with
 * the Context that was passed in. The device-related IM calls send the stored push id as the
 * deviceToken header, together with platformId 2.
 */
package com.ch999.bidbase.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.entity.ImSignature;
import com.ch999.bidbase.data.BrandProductBean;
import com.ch999.bidbase.data.IMSwitchBean;
import com.ch999.bidbase.data.JchatSignature;
import com.ch999.bidbase.data.LocationCity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.data.RecalledMsgIds;
import com.ch999.bidbase.data.UnReadMsgIds;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.xpush.util.SettingSPUtils;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;

import java.util.List;

public class BidBaseControl {

    //im根接口地址
    public String IM_BASE_URL = "https://im.auction.example/imservice/api/";
    //地理位置定位城市
    public String LOCATION_CITY = HOST_URL + "/web/api/position/v1";


    public static final String HOST_URL = "https://m.auction.example";

    /**
     * This static field is not final, and it ends with a slash so that relative paths such as
     * product/getList/v1 can be appended.
     */
    public static String BId_BASE_URL_NEW = HOST_URL + "/cloudapi_nc/paimai/api/";

    /**
     *
     *获取登录人签名(未登录则不请求)
     */
    public void imGetSignature(Context mContext, ResultCallback<JchatSignature> callback){

        // Reads the cached user object stored under newUserData. When that object is absent, the
        // method returns without any request and without ever calling the callback.
        NewUserInfo userInfo = (NewUserInfo) new MDCache(mContext).getObject("newUserData");

        if (userInfo == null){ //根据是否登录判断
            return;
        }

        new OkHttpUtils().get()
                .url(IM_BASE_URL + "common/getPljSignature")
                .tag(mContext)
                .build()
                .execute(callback);
    }


    /**
     * 获取定位城市
     */
    public void getLoctionCity(Context mContext, String  ltd, String lat,  ResultCallback<LocationCity> callback){

        // The ltd argument is sent as the lat query parameter and the lat argument as lng.
        new OkHttpUtils().get().url(LOCATION_CITY)
                .param("lat",ltd)
                .param("lng", lat)
                .tag(mContext).build().execute(callback);

    }

    /*============================= i m =======================*/

    /**
     * 获取未读消息的msg_uuids
     */
    public void getPljMemberUnreadMsg(Context mContext, ResultCallback<List<UnReadMsgIds>> callback) {


        // The endpoint identifies the member from the request itself; no user parameter is added
        // here.
        new OkHttpUtils().get().url(IM_BASE_URL + "common/jiuji/getPljMemberUnreadMsg")
                .tag(mContext).build().execute(callback);
    }

    /**
     * 获取撤回消息的msg_uuids
     */
    public void getStaffRecalledMsg(Context mContext, ResultCallback<RecalledMsgIds> callback) {

        new OkHttpUtils().get().url(IM_BASE_URL + "messageTools/get/recalled/messages/v1")
                .tag(mContext)
                .param("userType", 3)
                .build().execute(callback);
    }

    public void getSignature(Context mContext, ResultCallback<ImSignature> callback) {

        // The deviceToken header is read from SettingSPUtils at the moment of the call, so it
        // reflects the push id stored at that time.
        new OkHttpUtils().get().url(IM_BASE_URL + "common/jiuji/getPljSignature/v2")
                .addHeader("deviceToken", SettingSPUtils.getInstance().getPushRefId())
                .addHeader("platformId", "2")
                .tag(mContext).build().execute(callback);
    }
    /**
     * 与设备解绑
     */
    public void unBindDeviceToken(Context mContext, ResultCallback<Boolean> callback) {

        // Sends the same two headers as getSignature, plus appType 3 as a query parameter.
        new OkHttpUtils().get().url(IM_BASE_URL + "common/jiuji/unBindDeviceToken")
                .tag(mContext)
                .addHeader("deviceToken", SettingSPUtils.getInstance().getPushRefId())
                .addHeader("platformId", "2")
                .param("appType", 3)
                .build().execute(callback);
    }


    /**
     * 获取IM开关
     */
    public void getImSwitch(Context mContext, ResultCallback<IMSwitchBean> callback) {

        // Connect and read timeouts are shortened to 1000 for this one call only, so a slow switch
        // check fails fast instead of waiting for the client defaults.
        new OkHttpUtils().get().url(HOST_URL + "/web/api/open/imSwitch/3").tag(mContext)
                .build().connTimeOut(1000).readTimeOut(1000).connTimeOut(1000)
                .execute(callback);
    }

    /**
     * 获取项目列表
     */
    public void getBrandList(Context mContext, int brandId, String layoutTag, int categoryId, ResultCallback<BrandProductBean> callback) {

        // The body is JSON with the paging fixed at page 1 and size 100, so at most 100 products
        // come back. For example, brandId 5, batchId A and categoryId 2 produce brandId 5, batchId
        // A, categoryId 2, pageNo 1 and pageSize 100.
        JSONObject object = new JSONObject();
        object.put("brandId", Integer.valueOf(brandId));
        object.put("batchId", layoutTag);
        object.put("categoryId", Integer.valueOf(categoryId));
        object.put("pageNo", Integer.valueOf(1));
        object.put("pageSize", Integer.valueOf(100));

        // postString sends the JSON text as the raw body, and the xservicename query is written
        // straight into the URL string.
        new OkHttpUtils().postString()
                .url(BId_BASE_URL_NEW + "product/getList/v1?xservicename=paimai")
                .content(object.toJSONString())
                .tag(mContext)
                .build()
                .execute(callback);


    }

}
