// Stand-in for the Tencent LBS search SDK (ad_info of an answer): the administrative area of a place.
package com.tencent.lbssearch.object.result;

public class AdInfo {
    public String adcode;
    public String city_code;
    public String name;
    public String province;
    public String city;
    public String district;
}
