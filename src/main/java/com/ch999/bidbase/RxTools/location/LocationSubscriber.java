/*
 * Adapts an Rx Gps subscriber to two callbacks: each emitted fix goes to onLocatedSucc and any
 * error goes to onLocatedFail, while completion is ignored.
 */
package com.ch999.bidbase.RxTools.location;

import com.gardevex.mylib.utils.Gps;

import rx.Subscriber;

public abstract class LocationSubscriber extends Subscriber<Gps> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onLocatedFail(e);
    }

    @Override
    public void onNext(Gps gps) {
        onLocatedSucc(gps);
    }

    public abstract void onLocatedSucc(Gps gps);

    public abstract void onLocatedFail(Throwable e);
}
