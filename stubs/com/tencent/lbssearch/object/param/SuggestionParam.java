// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.object.param.SuggestionParam): input suggestions for a keyword in a region.
package com.tencent.lbssearch.object.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class SuggestionParam {
    private final String keyword;
    private final String region;
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean regionFix;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SuggestionParam pageIndex(int index) {
        pageIndex = index;
        return this;
    }

    public SuggestionParam pageSize(int size) {
        pageSize = size;
        return this;
    }

    /** Only places inside the region when true. */
    public SuggestionParam regionFix(boolean fix) {
        regionFix = fix;
        return this;
    }

    public Map<String, String> query() {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("keyword", keyword);
        if (region != null && !region.isEmpty()) q.put("region", region);
        q.put("region_fix", regionFix ? "1" : "0");
        q.put("page_index", String.valueOf(pageIndex));
        q.put("page_size", String.valueOf(pageSize));
        return q;
    }
}
