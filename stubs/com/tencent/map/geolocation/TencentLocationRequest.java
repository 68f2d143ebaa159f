// Stand-in for the Tencent location SDK's request (com.tencent.map.geolocation.TencentLocationRequest, served in
// TencentLocationSdk-openplatform, whose byte code fails verification under Robolectric): what a location request
// asks for, read by the TencentLocationManager stand-in (interval, request level, GPS allowed).
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_NAME;
    private boolean allowGps = true;
    private boolean indoorLocationMode;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        allowGps = allow;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGps;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean on) {
        indoorLocationMode = on;
        return this;
    }
}
