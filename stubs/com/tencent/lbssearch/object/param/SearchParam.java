// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.object.param.SearchParam): place search by keyword in a city (Region) or
// around a point (Nearby).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchParam {
    public interface Boundary {
        String value();
    }

    public static class Region implements Boundary {
        private final String city;
        private boolean autoExtend = true;

        public Region(String city) { this.city = city; }

        public Region autoExtend(boolean extend) {
            autoExtend = extend;
            return this;
        }

        @Override
        public String value() { return "region(" + city + "," + (autoExtend ? 1 : 0) + ")"; }
    }

    public static class Nearby implements Boundary {
        private final LatLng point;
        private final int radius;
        private boolean autoExtend = true;

        public Nearby(LatLng point, int radius) {
            this.point = point;
            this.radius = radius;
        }

        public Nearby autoExtend(boolean extend) {
            autoExtend = extend;
            return this;
        }

        @Override
        public String value() {
            return "nearby(" + point.latitude + "," + point.longitude + "," + radius + "," + (autoExtend ? 1 : 0) + ")";
        }
    }

    private final String keyword;
    private final Boundary boundary;
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean distanceOrder;

    public SearchParam(String keyword, Boundary boundary) {
        this.keyword = keyword;
        this.boundary = boundary;
    }

    public SearchParam pageIndex(int index) {
        pageIndex = index;
        return this;
    }

    public SearchParam pageSize(int size) {
        pageSize = size;
        return this;
    }

    /** Nearest first (orderby=_distance); only meaningful with a Nearby boundary. */
    public SearchParam orderby(boolean byDistance) {
        distanceOrder = byDistance;
        return this;
    }

    public Map<String, String> query() {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("keyword", keyword);
        q.put("boundary", boundary.value());
        q.put("page_index", String.valueOf(pageIndex));
        q.put("page_size", String.valueOf(pageSize));
        if (distanceOrder) q.put("orderby", "_distance");
        return q;
    }
}
