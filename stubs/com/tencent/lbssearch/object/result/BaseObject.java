// Stand-in for the Tencent LBS search SDK (result base): the answer's status (0 = ok) and message.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONObject;

public class BaseObject {
    public int status;
    public String message;

    void read(JSONObject json) {
        status = json.optInt("status", -1);
        message = json.optString("message", null);
    }

    static LatLng latLng(JSONObject json) {
        JSONObject location = json == null ? null : json.optJSONObject("location");
        return location == null ? null : new LatLng(location.optDouble("lat"), location.optDouble("lng"));
    }
}
