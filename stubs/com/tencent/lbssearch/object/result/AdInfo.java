// Stand-in for the Tencent LBS search SDK (ad_info of an answer): the administrative area of a place.
package com.tencent.lbssearch.object.result;

import org.json.JSONObject;

public class AdInfo {
    public String adcode;
    public String city_code;
    public String name;
    public String province;
    public String city;
    public String district;

    static AdInfo from(JSONObject json) {
        AdInfo a = new AdInfo();
        if (json == null) return a;
        a.adcode = json.has("adcode") ? json.optString("adcode") : null;
        a.city_code = json.has("city_code") ? json.optString("city_code") : null;
        a.name = json.optString("name", null);
        a.province = json.optString("province", null);
        a.city = json.optString("city", null);
        a.district = json.optString("district", null);
        return a;
    }
}
