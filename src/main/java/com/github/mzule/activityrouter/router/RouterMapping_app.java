/*
 * Registers five route patterns with Routers, binding each to one Activity class. Each pattern
 * gets its own new ExtraTypes whose transfer is set to null and which declares no int or boolean
 * names. The first pattern is a bare name and the other four are slash-separated paths.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.bid.activity.BidWebActivity;
import com.ch999.bid.page.account.view.AccountBalanceActivity;
import com.ch999.bid.page.account.view.AccountRechargeActivity;
import com.ch999.bid.page.account.view.AccountRechargeInfoActivity;
import com.ch999.bid.page.account.view.RechargeResultActivity;

public final class RouterMapping_app {
    public static final void map() {
        // A fresh ExtraTypes per route keeps each registration's settings apart, so editing one
        // group cannot change the others.
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        Routers.map("bid_web", BidWebActivity.class, null, extraTypes0);

        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(null);
        Routers.map("app/rechargeResult", RechargeResultActivity.class, null, extraTypes1);

        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(null);
        Routers.map("app/native/allinpayRechargeInfo", AccountRechargeInfoActivity.class, null, extraTypes2);

        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(null);
        Routers.map("app/native/allinpayBalance", AccountBalanceActivity.class, null, extraTypes3);

        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(null);
        Routers.map("app/native/allinpayBalanceRecharge", AccountRechargeActivity.class, null, extraTypes4);

    }

}
