// Stand-in for the Tencent LBS search SDK (SearchResultObject): answer of a place search.
package com.tencent.lbssearch.object.result;

import com.google.gson.annotations.SerializedName;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class SearchResultObject extends BaseObject {
    public int count;
    public List<SearchResultData> data;

    public static class SearchResultData extends Poi {
        public String tel;
        public String category;
        @SerializedName("_distance")
        public double distance;
        public AdInfo ad_info;
    }
}
