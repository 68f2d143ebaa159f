/*
 * Registers one route name bound to FaceLivenessExpActivity, with an ExtraTypes that declares no
 * typed extra names.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.bidbase.activity.FaceLivenessExpActivity;

public final class RouterMapping_bidbase {
    public static final void map() {
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        Routers.map("bid_faceLiveness", FaceLivenessExpActivity.class, null, extraTypes0);

    }

}
