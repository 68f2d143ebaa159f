// Stand-in for XUtil (xuexiang) app.ActivityUtils: starts an activity from the top activity, or
// from the application context in a new task.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean startActivity(Intent intent) {
        Activity top = XUtil.getTopActivity();
        Context context = top != null && !top.isFinishing() ? top : XUtil.getContext();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        context.startActivity(intent);
        return true;
    }
}
