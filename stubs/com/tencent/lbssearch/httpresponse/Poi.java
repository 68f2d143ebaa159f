// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.httpresponse.Poi): a place in an answer ("location" read into latLng).
package com.tencent.lbssearch.httpresponse;

import com.google.gson.annotations.SerializedName;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String id;
    public String title;
    public String address;
    @SerializedName("location")
    public LatLng latLng;
}
