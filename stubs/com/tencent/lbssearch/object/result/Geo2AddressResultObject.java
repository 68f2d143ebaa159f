// Stand-in for the Tencent LBS search SDK (Geo2AddressResultObject): answer of reverse geocoding.
package com.tencent.lbssearch.object.result;

import com.google.gson.annotations.SerializedName;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        @SerializedName("location")
        public LatLng latLng;
        public AdInfo ad_info;
        public List<Poi> pois;
    }
}
