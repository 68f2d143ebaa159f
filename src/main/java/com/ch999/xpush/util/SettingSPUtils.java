/*
 * Reads the token from XPush on each call and caches nothing, so it reflects the current
 * registration.
 */
package com.ch999.xpush.util;

import com.xuexiang.xpush.XPush;

/**
 * Push settings: the registration id the push platform gave this install ("" before registering).
 */
public class SettingSPUtils {
    private static final SettingSPUtils INSTANCE = new SettingSPUtils();

    public static SettingSPUtils getInstance() {
        return INSTANCE;
    }

    public String getPushRefId() {
        return XPush.getPushToken();
    }
}
