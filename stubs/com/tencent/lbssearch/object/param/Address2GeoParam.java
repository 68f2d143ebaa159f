// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.object.param.Address2GeoParam): geocoding of an address in a region.
package com.tencent.lbssearch.object.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class Address2GeoParam {
    private final String address;
    private String region;

    public Address2GeoParam(String address) { this.address = address; }

    public Address2GeoParam region(String region) {
        this.region = region;
        return this;
    }

    public Map<String, String> query() {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("address", address);
        if (region != null && !region.isEmpty()) q.put("region", region);
        return q;
    }
}
