// Stand-in for the Tencent LBS search SDK (Geo2AddressResultObject): answer of reverse geocoding.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public LatLng latLng;
        public AdInfo ad_info;
        public List<Poi> pois = new ArrayList<>();
    }

    public static Geo2AddressResultObject from(JSONObject json) {
        Geo2AddressResultObject o = new Geo2AddressResultObject();
        o.read(json);
        JSONObject r = json.optJSONObject("result");
        if (r != null) {
            o.result = new ReverseAddressResult();
            o.result.address = r.optString("address", null);
            o.result.latLng = latLng(r);
            o.result.ad_info = AdInfo.from(r.optJSONObject("ad_info"));
            JSONArray pois = r.optJSONArray("pois");
            for (int i = 0; pois != null && i < pois.length(); i++) {
                JSONObject item = pois.optJSONObject(i);
                Poi p = new Poi();
                p.id = item.optString("id", null);
                p.title = item.optString("title", null);
                p.address = item.optString("address", null);
                p.latLng = latLng(item);
                p._distance = item.optDouble("_distance", 0);
                o.result.pois.add(p);
            }
        }
        return o;
    }
}
