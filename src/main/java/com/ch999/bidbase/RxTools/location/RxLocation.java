/*
 * A singleton with no state. Each subscription to locate's result starts a new
 * LocationOnSubscribe, and timeout ends the stream with an error if no item arrives in time.
 */
package com.ch999.bidbase.RxTools.location;

import android.app.Activity;

import com.gardevex.mylib.utils.Gps;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Location as an Observable: the map SDK's fix (LocationOnSubscribe), asking for the location
 * permission when it is missing; times out like RxSysLocation.
 */
public class RxLocation {

    private static final RxLocation instance = new RxLocation();

    private RxLocation() {
    }

    public static RxLocation get() {
        return instance;
    }

    public Observable<Gps> locate(Activity activity) {
        // The default timeout is 10,000 ms, that is, ten seconds.
        return locate(activity, 10_000L);
    }

    public Observable<Gps> locate(Activity activity, long timeout) {
        return Observable.create(new LocationOnSubscribe(activity, true)).timeout(timeout, TimeUnit.MILLISECONDS);
    }
}
