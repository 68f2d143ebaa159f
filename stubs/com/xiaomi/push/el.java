// Stand-in for MiPush (Xiaomi push SDK, obfuscated name com.xiaomi.push.el): a_8 re-applies the push
// settings for the given context; here that means keeping its application context as the one the
// push client runs in.
package com.xiaomi.push;

import android.content.Context;

public class el {
    private static volatile Context context;

    public static void a_8(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context context() { return context; }
}
