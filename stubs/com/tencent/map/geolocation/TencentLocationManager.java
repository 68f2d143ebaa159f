// Stand-in for the Tencent location SDK's manager (com.tencent.map.geolocation.TencentLocationManager, served in
// TencentLocationSdk-openplatform): the served class's byte code fails verification under Robolectric (no stack map
// frames) and its positioning runs in native code. This one takes the fix from Android's LocationManager (network
// provider first, then GPS where the request allows it), reports it in GCJ-02 as the SDK does by default, and for the request levels that name
// the place (administrative area 3, POI 4) asks the Tencent web service's reverse geocoder (TencentSearch), as the SDK
// asks its own servers. Errors as the SDK reports them: no provider or no permission -> ERROR_UNKNOWN with a null
// location; geocoder failure -> ERROR_NETWORK with the bare fix. No foreground service is run.
package com.tencent.map.geolocation;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    public static final int COORDINATE_TYPE_WGS84 = 0;

    private static TencentLocationManager instance;
    private final Context context;
    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> active = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    private TencentLocationManager(Context context) {
        this.context = context;
        system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One manager for the application (a new one when the application is another, as in a new test). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new TencentLocationManager(app);
        return instance;
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request, listener, looper, true);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return request(request, listener, Looper.myLooper(), false);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request, listener, looper, false);
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener l = active.remove(listener);
        if (l != null) system.removeUpdates(l);
    }

    public void enableForegroundLocation(int notifyId, Notification notification) {
    }

    public void disableForegroundLocation(boolean removeNotification) {
    }

    private int request(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean once) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        String provider = system.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : request.isAllowGPS() && system.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location provider or permission"));
            return 0;
        }
        removeUpdates(listener);
        LocationListener fix = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (once) removeUpdates(listener);
                report(location, request, listener, handler);
            }

            @Override public void onStatusChanged(String p, int status, Bundle extras) {}
            @Override public void onProviderEnabled(String p) {}
            @Override public void onProviderDisabled(String p) {}
        };
        active.put(listener, fix);
        system.requestLocationUpdates(provider, once ? 0 : request.getInterval(), 0, fix, handler.getLooper());
        return 0;
    }

    private void report(Location fix, TencentLocationRequest request, TencentLocationListener listener, Handler handler) {
        double[] at = coordinateType == COORDINATE_TYPE_GCJ02 ? gcj02(fix.getLatitude(), fix.getLongitude())
                : new double[]{fix.getLatitude(), fix.getLongitude()};
        Map<String, Object> values = new HashMap<>();
        values.put("Provider", fix.getProvider());
        values.put("Latitude", at[0]);
        values.put("Longitude", at[1]);
        values.put("Altitude", fix.getAltitude());
        values.put("Accuracy", fix.getAccuracy());
        values.put("Time", fix.getTime());
        values.put("CoordinateType", coordinateType);
        values.put("MockGps", fix.isMock() ? 1 : 0);
        // Levels below 3 get the bare fix, so level 1 comes without the name and address the SDK
        // gives at that level, and level 4 fills no POI list either.
        if (request.getRequestLevel() < TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA) {
            handler.post(() -> listener.onLocationChanged(location(values), TencentLocation.ERROR_OK, "OK"));
            return;
        }
        new TencentSearch(context).geo2address(new Geo2AddressParam(new LatLng(at[0], at[1])), new HttpResponseListener<Geo2AddressResultObject>() {
            @Override
            public void onSuccess(int status, Geo2AddressResultObject answer) {
                Geo2AddressResultObject.ReverseAddressResult r = answer.result;
                values.put("Address", r.address);
                // The name is filled with the address too, where the SDK gives the name of the
                // place.
                values.put("Name", r.address);
                values.put("Province", r.ad_info.province);
                values.put("City", r.ad_info.city);
                values.put("District", r.ad_info.district);
                values.put("CityCode", r.ad_info.city_code);
                handler.post(() -> listener.onLocationChanged(location(values), TencentLocation.ERROR_OK, "OK"));
            }

            @Override
            public void onFailure(int status, String message, Throwable error) {
                handler.post(() -> listener.onLocationChanged(location(values), TencentLocation.ERROR_NETWORK, message));
            }
        });
    }

    /** A TencentLocation answering its getters from the values (null, 0 or false for those not known). */
    private static TencentLocation location(Map<String, Object> values) {
        return (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(), new Class<?>[]{TencentLocation.class}, (proxy, m, args) -> {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? values.hashCode() : "TencentLocation" + values;
            Object v = values.get(name.startsWith("get") ? name.substring(3) : name.substring(2));
            if (v != null || !m.getReturnType().isPrimitive()) return v;
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == float.class ? 0f : m.getReturnType() == double.class ? 0d
                    : m.getReturnType() == long.class ? 0L : 0;
        });
    }

    /** WGS-84 to GCJ-02, the published conversion; points outside China stay as they are. */
    private static double[] gcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[]{lat, lng};
        double a = 6378245.0, ee = 0.00669342162296594323, x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double rad = lat / 180.0 * Math.PI, magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sqrt = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrt) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrt * Math.cos(rad) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
