// Stand-in for the Tencent LBS search SDK (SuggestionResultObject): answer of an input suggestion query.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public int count;
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String id;
        public String title;
        public String address;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public LatLng latLng;
    }

    public static SuggestionResultObject from(JSONObject json) {
        SuggestionResultObject o = new SuggestionResultObject();
        o.read(json);
        o.count = json.optInt("count");
        JSONArray array = json.optJSONArray("data");
        if (array != null) {
            o.data = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                SuggestionData d = new SuggestionData();
                d.id = item.optString("id", null);
                d.title = item.optString("title", null);
                d.address = item.optString("address", null);
                d.province = item.optString("province", null);
                d.city = item.optString("city", null);
                d.district = item.optString("district", null);
                d.adcode = item.has("adcode") ? item.optString("adcode") : null;
                d.latLng = latLng(item);
                o.data.add(d);
            }
        }
        return o;
    }
}
