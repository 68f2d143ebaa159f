/*
 * A singleton whose methods forward straight to XPush's static calls; it keeps no state, so every
 * call reaches the same push setup.
 */
package com.ch999.xpush.util;

import android.content.Context;

import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.core.receiver.AbstractPushReceiver;

/**
 * The app's push client: sets up and registers the push platform, and keeps its alias and tags.
 */
public class JiujiPush {
    private static final JiujiPush INSTANCE = new JiujiPush();

    public static JiujiPush getInstance() {
        return INSTANCE;
    }

    /**
     * The receiver class is passed along so push events reach that subclass.
     */
    public void initPushClient(Context context, int platformCode, Class<? extends AbstractPushReceiver> receiver) {
        XPush.init(context, platformCode, receiver);
    }

    public void register() {
        XPush.register();
    }

    public void bindAlias(String alias) {
        XPush.bindAlias(alias);
    }

    public void unBindAlias(String alias) {
        XPush.unBindAlias(alias);
    }

    public void addTags(String... tags) {
        XPush.addTags(tags);
    }
}
