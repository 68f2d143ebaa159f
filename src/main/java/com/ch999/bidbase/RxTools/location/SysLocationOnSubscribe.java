/*
 * Runs the system-location lookup for each Rx subscription. It fails fast with
 * ERROR_GPS_NOT_ENABLE or ERROR_PERMISSION_NOT_GRANTED; otherwise it hands the subscriber to the
 * shared SysLocationClient, which emits the fix.
 */
package com.ch999.bidbase.RxTools.location;

import android.content.Context;

import com.gardevex.mylib.utils.Gps;

import rx.Observable;
import rx.Subscriber;

public class SysLocationOnSubscribe implements Observable.OnSubscribe<Gps> {


    private final Context context;

    public SysLocationOnSubscribe(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super Gps> subscriber) {

        if (!RxSysLocation.isGpsEnable(context)) {
            subscriber.onError(new Throwable(RxSysLocation.ERROR_GPS_NOT_ENABLE));

        } else if (!RxSysLocation.isPermissionGranted(context)) {
            // Unlike LocationOnSubscribe, no permission request is made here, so missing
            // permission always ends in an error.
            subscriber.onError(new Throwable(RxSysLocation.ERROR_PERMISSION_NOT_GRANTED));
        } else {
            doLocate(subscriber);
        }
    }

    private void doLocate(final Subscriber<? super Gps> subscriber) {
        SysLocationClient.get(context).startLocation(subscriber);
    }
}
