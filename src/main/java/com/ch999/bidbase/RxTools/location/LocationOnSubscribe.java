/*
 * Emits one Gps fix for an Rx subscriber. It checks that a location provider is on and that
 * location permission is held, and can ask for permission from the activity; then it asks the map
 * library for a position. A successful map result becomes a Gps with a city id and a
 * "province:city" name. A failed one falls back to the system-location Observable from
 * RxSysLocation, whose result or error is passed on to the same subscriber.
 */
package com.ch999.bidbase.RxTools.location;

import android.app.Activity;

import com.ch999.lib.map.JiujiMap;
import com.gardevex.mylib.utils.Gps;

import rx.Observable;
import rx.Subscriber;

/**
 * 先用地图定位，失败后回退到系统定位
 */
public class LocationOnSubscribe implements Observable.OnSubscribe<Gps> {


    /**
     * Held as an Activity because RxSysLocation.requestPermission needs one.
     */
    private final Activity context;
    private final boolean doPermissionRequest;

    public LocationOnSubscribe(Activity context, boolean doPermissionRequest) {
        this.context = context;
        this.doPermissionRequest = doPermissionRequest;
    }

    @Override
    public void call(Subscriber<? super Gps> subscriber) {

        // The provider check comes first, so with location off the subscriber gets
        // ERROR_GPS_NOT_ENABLE even when permission is also missing.
        if (!RxSysLocation.isGpsEnable(context)) {
            subscriber.onError(new Throwable(RxSysLocation.ERROR_GPS_NOT_ENABLE));
        } else if (!RxSysLocation.isPermissionGranted(context)) {
            if (doPermissionRequest) {
                // The map lookup starts only from the grant callback; a denial ends the stream
                // with ERROR_PERMISSION_NOT_GRANTED.
                RxSysLocation.requestPermission(context, aBoolean -> {
                    if (aBoolean) {
                        setListener(subscriber);
                    } else {
                        subscriber.onError(new Throwable(RxSysLocation.ERROR_PERMISSION_NOT_GRANTED));
                    }
                });
            } else {
                subscriber.onError(new Throwable(RxSysLocation.ERROR_PERMISSION_NOT_GRANTED));
            }
        } else {
            setListener(subscriber);
        }
    }

    private void setListener(Subscriber<? super Gps> subscriber) {
        JiujiMap.locate(context, locationBean -> {
            if (locationBean.isSuc()) {
                Gps gps = new Gps(locationBean.getLatLng().getLat(), locationBean.getLatLng().getLng());
                gps.setCityId(locationBean.getCityId());
                // For example, province "A" and city "B" give the name "A:B".
                gps.setCityName(locationBean.getProvinceName()+":"+locationBean.getCityName());
                subscriber.onNext(gps);
                subscriber.onCompleted();
            } else {
                // The fallback uses the default 10 second timeout, and SysLocationSubscriber turns
                // a timeout into ERROR_LOCATE_TIMEOUT before it reaches this subscriber.
                RxSysLocation.get().locate(context).subscribe(new SysLocationSubscriber() {
                    @Override
                    public void onLocatedSuc(Gps gps) {
                        subscriber.onNext(gps);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onLocationError(Throwable e) {
                        subscriber.onError(e);
                        subscriber.onCompleted();
                    }
                });
            }
            return null;
        });

    }

}
