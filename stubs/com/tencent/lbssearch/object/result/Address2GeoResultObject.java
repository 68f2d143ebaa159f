// Stand-in for the Tencent LBS search SDK (Address2GeoResultObject): answer of geocoding an address.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONObject;

public class Address2GeoResultObject extends BaseObject {
    public Address2GeoResult result;

    public static class Address2GeoResult {
        public String title;
        public LatLng latLng;
        public AdInfo ad_info;
    }

    public static Address2GeoResultObject from(JSONObject json) {
        Address2GeoResultObject o = new Address2GeoResultObject();
        o.read(json);
        JSONObject r = json.optJSONObject("result");
        if (r != null) {
            o.result = new Address2GeoResult();
            o.result.title = r.optString("title", null);
            o.result.latLng = latLng(r);
            o.result.ad_info = AdInfo.from(r.optJSONObject("ad_info"));
        }
        return o;
    }
}
