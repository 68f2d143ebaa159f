/*
 * Gets one position from the platform LocationManager and feeds it to an Rx subscriber. A single
 * process-wide instance keeps the manager and a fine-accuracy Criteria. startLocation picks a
 * provider and registers a one-shot listener; on the first fix it emits a Gps with state 0 and
 * completes.
 */
package com.ch999.bidbase.RxTools.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.Gps;

import rx.Subscriber;

public class SysLocationClient {
    //用于定位的管理者类
    private LocationManager mLocationManager;
    private static SysLocationClient mdClient;
    private Criteria mCriteria;

    public SysLocationClient(Context context) {
        // The Criteria built below only matters when the network provider is off and a best
        // provider must be chosen.
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mCriteria = new Criteria();
        //设置定位精准度 Criteria.ACCURACY_COARSE比较粗略,Criteria.ACCURACY_FINE则比较精细
        mCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        //设置是否要求海拔
        mCriteria.setAltitudeRequired(true);
        //设置耗电量级别 Criteria.POWER_LOW低功耗
        mCriteria.setPowerRequirement(Criteria.POWER_LOW);
        mCriteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);
        mCriteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        mCriteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
    }

    /**
     * 获取GPS接收器实例
     *
     * @param context 上下文对象
     * @return GPS接收器实例
     */
    public static synchronized SysLocationClient get(Context context) {
        if (mdClient == null) {
            // The application context is stored so that the static instance does not hold on to
            // the caller's activity.
            mdClient = new SysLocationClient(context.getApplicationContext());
        }
        return mdClient;
    }

    public void startLocation(final Subscriber<? super Gps> subscriber) {

        //优先网络定位,不可用时获取最好的定位方式,第二个参数表示只返回已开启的定位方式
        String provider = LocationManager.NETWORK_PROVIDER;
        if (!mLocationManager.isProviderEnabled(provider)) {
            provider = mLocationManager.getBestProvider(mCriteria, true);
        }


        // If no usable provider name comes back, the subscriber gets ERROR_GPS_NOT_ENABLE and no
        // listener is registered.
        if (Tools.isEmpty(provider)) {
            subscriber.onError(new Throwable(RxSysLocation.ERROR_GPS_NOT_ENABLE));
            subscriber.onCompleted();
            return;
        }

        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Gps gps = new Gps(location.getLatitude(), location.getLongitude());
                gps.setState(0);
                subscriber.onNext(gps);
                subscriber.onCompleted();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // requestSingleUpdate asks for a single fix, and the null looper makes the platform
        // deliver the callback on the calling thread's looper.
        mLocationManager.requestSingleUpdate(provider, locationListener, null);
    }


}
