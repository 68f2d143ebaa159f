/*
 * Keeps the Context given at construction so that the later callback can hand it on.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.el;
import com.xiaomi.push.service.ba;

/**
 * 回调时把保存的 Context 交给 el.a_8 处理
 */
final class ContextCallback extends ba.a {
    final Context context;

    ContextCallback(int i, String str, Context context) {
        // The int and string pass straight to the superclass, and only the Context is stored here.
        super(i, str);
        this.context = context;
    }

    @Override
    protected void onCallback() {
        el.a_8(context);
    }
}
