// Stand-in for XUtil (xuexiang) net.JsonUtil: object to JSON through Gson (nulls left out, as Gson does).
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) { return GSON.toJson(object); }
}
