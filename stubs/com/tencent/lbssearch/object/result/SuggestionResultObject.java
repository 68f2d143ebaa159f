// Stand-in for the Tencent LBS search SDK (SuggestionResultObject): answer of an input suggestion query.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public int count;
    public List<SuggestionData> data;

    public static class SuggestionData extends Poi {
        public String province;
        public String city;
        public String district;
        public String adcode;
    }
}
