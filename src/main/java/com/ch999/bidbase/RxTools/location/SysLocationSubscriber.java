/*
 * Adapts an Rx Gps subscriber to success and error callbacks and ignores completion.
 */
package com.ch999.bidbase.RxTools.location;

import com.gardevex.mylib.utils.Gps;

import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public abstract class SysLocationSubscriber extends Subscriber<Gps> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

         // The timeout operator in RxSysLocation.locate fails with a TimeoutException, which is
         // replaced by a Throwable whose message is ERROR_LOCATE_TIMEOUT; other errors pass
         // through unchanged.
         if (e instanceof TimeoutException) {
            onLocationError(new Throwable(RxSysLocation.ERROR_LOCATE_TIMEOUT));
        } else {
             onLocationError(e);
        }
    }

    public abstract void onLocationError(Throwable throwable);

    @Override
    public void onNext(Gps gps) {
        onLocatedSuc(gps);
    }

    public abstract void onLocatedSuc(Gps gps);
}
