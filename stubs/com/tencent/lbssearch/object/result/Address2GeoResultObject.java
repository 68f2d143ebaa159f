// Stand-in for the Tencent LBS search SDK (Address2GeoResultObject): answer of geocoding an address.
package com.tencent.lbssearch.object.result;

import com.google.gson.annotations.SerializedName;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Address2GeoResultObject extends BaseObject {
    public Address2GeoResult result;

    public static class Address2GeoResult {
        public String title;
        @SerializedName("location")
        public LatLng latLng;
        public AdInfo ad_info;
    }
}
