// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.object.param.Geo2AddressParam): reverse geocoding of a point.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

public class Geo2AddressParam {
    public static class PoiOptions {
        private int radius = 1000;
        private int policy = 1;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        String value() { return "radius=" + radius + ";policy=" + policy; }
    }

    private final LatLng location;
    private CoordTypeEnum coordType = CoordTypeEnum.DEFAULT;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) { this.location = location; }

    public Geo2AddressParam coord_type(CoordTypeEnum type) {
        coordType = type;
        return this;
    }

    /** Also asks for the places around the point. */
    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        poiOptions = options;
        return this;
    }

    public Map<String, String> query() {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("location", location.latitude + "," + location.longitude);
        q.put("coord_type", String.valueOf(coordType.value));
        if (poiOptions != null) {
            q.put("get_poi", "1");
            q.put("poi_options", poiOptions.value());
        }
        return q;
    }
}
