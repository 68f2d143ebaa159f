// Stand-in for XUtil (xuexiang) resource.ResUtils: the application's resources.
package com.xuexiang.xutil.resource;

import android.content.res.Resources;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {
    private ResUtils() {
    }

    public static Resources getResources() { return XUtil.getContext().getResources(); }
}
