/*
 * Shared entry point for system location. It wraps SysLocationOnSubscribe in an Observable with a
 * timeout, and offers static checks for provider state and location permission, plus a permission
 * request. The string constants are used as Throwable messages so that subscribers can tell the
 * kinds of failure apart.
 */
package com.ch999.bidbase.RxTools.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.ch999.baseres.permission.JiujiRxPermissions;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.Gps;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class RxSysLocation {
	 
    private static RxSysLocation instance = new RxSysLocation();
    public static String ERROR_PERMISSION_NOT_GRANTED = "permission_not_enable";
    public static String ERROR_GPS_NOT_ENABLE = "gps_not_enable";
    public static String ERROR_LOCATE_TIMEOUT = "gps_locate_timeout";

    private RxSysLocation() {
    }

    public static RxSysLocation get() {
        return instance;
    }
 
    /**
     * Uses a 10_000 ms timeout, that is 10 seconds; if no fix arrives in time, the Observable
     * fails with a TimeoutException.
     */
    public Observable<Gps> locate(Context context) {
        return locate(context, 10_000L);
    }

    public Observable<Gps> locate(Context context, long timeout) {
        return Observable.create(new SysLocationOnSubscribe(context)).timeout(timeout, TimeUnit.MILLISECONDS);
    }

    public static boolean isPermissionGranted(Context context) {
        // Coarse and fine location permissions are checked together in one call.
        return Tools.checkoutPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }

    public static boolean isGpsEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled, so a device with only
        // network location still passes.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void requestPermission(Activity activity, Action1<Boolean> grantedCallback) {
        JiujiRxPermissions rxPermissions = new JiujiRxPermissions(activity);
        int requestCode = 4099;
        rxPermissions
                .request(requestCode, granted -> {
                    grantedCallback.call(granted);
                });

    }

}
