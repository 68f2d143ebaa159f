/*
 * Registers two route names, for EasyBuySelectionActivity and EasyBuyRecommendActivity. Each has
 * its own ExtraTypes that sets transfer to null and declares no typed extra names.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.bid.easybuy.activity.EasyBuyRecommendActivity;
import com.ch999.bid.easybuy.activity.EasyBuySelectionActivity;

public final class RouterMapping_easybuy {
    public static final void map() {
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        Routers.map("easybuy_selection", EasyBuySelectionActivity.class, null, extraTypes0);

        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(null);
        Routers.map("easybuy_recommend", EasyBuyRecommendActivity.class, null, extraTypes1);

    }

}
