/*
 * Registers the imChat name and a full web address alias for ImChatActivity. Both are passed the
 * same ExtraTypes, which declares no typed names.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.imbid.activity.ImChatActivity;

public final class RouterMapping_imbid {
    public static final void map() {
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        Routers.map("imChat", ImChatActivity.class, null, extraTypes0);
        Routers.map("https://m.9ji.com/app/imChat", ImChatActivity.class, null, extraTypes0);

    }

}
