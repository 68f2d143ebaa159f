/*
 * Declares callbacks for receiving a Gps fix, a test fix, and a test failure.
 */
package com.ch999.bidbase.RxTools.location;

import com.gardevex.mylib.utils.Gps;

public interface MDLocationListener {
    void onReceiveLocation(Gps gps);

    void onReceTestLocation(Gps location);

    void onReceTestLocationFail(Throwable error);
}
