/*
 * Static wrapper over one SharedPreferences file chosen by init. Until init runs, writes are
 * dropped and the unread count reads as 0.
 */
package com.ch999.bidbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings file (unread count, whether the IM signature must be fetched again); opened by init.
 */
public class SharePreferenceManager {
    private static final String UNREAD_MSG_NUM = "UnReadMsgNum";
    private static final String NEED_GET_SIGNATURE = "NeedGetSignature";
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        // The application context keeps the static field from holding an Activity. Calling init
        // again switches to the named file.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setUnReadMsgNum(int num) {
        if (sp != null) sp.edit().putInt(UNREAD_MSG_NUM, num).apply();
    }

    public static int getUnReadMsgNum() {
        return sp == null ? 0 : sp.getInt(UNREAD_MSG_NUM, 0);
    }

    public static void setNeedGetSignature(boolean need) {
        if (sp != null) sp.edit().putBoolean(NEED_GET_SIGNATURE, need).apply();
    }
}
