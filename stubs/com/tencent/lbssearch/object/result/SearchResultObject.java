// Stand-in for the Tencent LBS search SDK (SearchResultObject): answer of a place search.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.Poi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObject extends BaseObject {
    public int count;
    public List<SearchResultData> data;

    public static class SearchResultData extends Poi {
        public String tel;
        public String category;
        public double distance;
        public AdInfo ad_info;
    }

    public static SearchResultObject from(JSONObject json) {
        SearchResultObject o = new SearchResultObject();
        o.read(json);
        o.count = json.optInt("count");
        JSONArray array = json.optJSONArray("data");
        if (array != null) {
            o.data = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                SearchResultData d = new SearchResultData();
                d.id = item.optString("id", null);
                d.title = item.optString("title", null);
                d.address = item.optString("address", null);
                d.tel = item.optString("tel", null);
                d.category = item.optString("category", null);
                d.latLng = latLng(item);
                d.distance = d._distance = item.optDouble("_distance", 0);
                d.ad_info = AdInfo.from(item.optJSONObject("ad_info"));
                o.data.add(d);
            }
        }
        return o;
    }
}
