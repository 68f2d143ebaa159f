// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.TencentSearch). The map SDK AAR bundles an
// older lbssearch whose classes lack members the code reads (SearchResultData.distance, AdInfo.city_code);
// these stand-ins replace its classes of the same names. It sends each query as
// the SDK does, an HTTPS GET to the Tencent web-service host, and parses the JSON answer.
//
// Requests (query parameters URL-encoded; key= is added when the manifest has meta-data
// "TencentMapSDK"):
//   search      GET https://apis.map.qq.com/ws/place/v1/search?keyword=&boundary=region(<city>,<0|1>)
//               or nearby(<lat>,<lng>,<radius>,<0|1>)&page_index=&page_size=[&orderby=_distance]
//   suggestion  GET https://apis.map.qq.com/ws/place/v1/suggestion?keyword=[&region=]&region_fix=<0|1>&page_index=&page_size=
//   geo2address GET https://apis.map.qq.com/ws/geocoder/v1/?location=<lat>,<lng>&coord_type=<1 gps|5 default>[&get_poi=1&poi_options=radius=<m>;policy=<n>]
//   address2geo GET https://apis.map.qq.com/ws/geocoder/v1/?address=[&region=]
// Answers (JSON; "status" 0 = ok, anything else is reported to onFailure(status, message, null)):
//   search:      {"status":0,"message":"query ok","count":1,"data":[{"id":"","title":"","address":"","tel":"",
//                 "category":"","location":{"lat":0.0,"lng":0.0},"_distance":0.0,
//                 "ad_info":{"adcode":"","province":"","city":"","district":""}}]}
//   suggestion:  {"status":0,"message":"","count":1,"data":[{"id":"","title":"","address":"","province":"",
//                 "city":"","district":"","adcode":"","location":{"lat":0.0,"lng":0.0}}]}
//   geo2address: {"status":0,"message":"","result":{"address":"","location":{"lat":0.0,"lng":0.0},
//                 "ad_info":{"adcode":"","city_code":"","name":"","province":"","city":"","district":""},
//                 "pois":[{"id":"","title":"","address":"","location":{...},"_distance":0.0}]}}
//   address2geo: {"status":0,"message":"","result":{"title":"","location":{"lat":0.0,"lng":0.0},"ad_info":{"adcode":""}}}
// An HTTP error or unreadable body goes to onFailure(-1 or the HTTP code, message, throwable).
// Listeners are called on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.BaseObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TencentSearch {
    static final String HOST = "https://apis.map.qq.com";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /** Answers are read with Gson; a location {"lat":..,"lng":..} becomes a map LatLng. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(LatLng.class,
            (com.google.gson.JsonDeserializer<LatLng>) (json, type, context) -> {
                JsonObject o = json.getAsJsonObject();
                return new LatLng(o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
            }).create();

    private final String key;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
        String k = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) k = info.metaData.getString("TencentMapSDK");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        key = k;
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        get("/ws/place/v1/search", param.query(), SearchResultObject.class, listener);
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<SuggestionResultObject> listener) {
        get("/ws/place/v1/suggestion", param.query(), SuggestionResultObject.class, listener);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<Geo2AddressResultObject> listener) {
        get("/ws/geocoder/v1/", param.query(), Geo2AddressResultObject.class, listener);
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener<Address2GeoResultObject> listener) {
        get("/ws/geocoder/v1/", param.query(), Address2GeoResultObject.class, listener);
    }

    private <T extends BaseObject> void get(String path, Map<String, String> query, Class<T> type, HttpResponseListener<T> listener) {
        HttpUrl.Builder url = HttpUrl.get(HOST + path).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
        if (key != null) url.addQueryParameter("key", key);
        CLIENT.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        main.post(() -> listener.onFailure(response.code(), "HTTP " + response.code(), null));
                        return;
                    }
                    T result = GSON.fromJson(body, type);
                    if (result == null) throw new JsonParseException("empty answer");
                    if (result.status == 0) main.post(() -> listener.onSuccess(0, result));
                    else main.post(() -> listener.onFailure(result.status, result.message, null));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> listener.onFailure(-1, e.getMessage(), e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
