// Stand-in for XUtil (xuexiang) XUtil: keeps the application context, tracks the activities
// (for app.ActivityUtils) and runs work on the main thread.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class XUtil {
    private static Application context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private XUtil() {
    }

    public static synchronized void init(Application application) {
        if (context == application) return;
        // a new Application (each Robolectric test makes one) drops the activities of the last
        context = application;
        synchronized (ACTIVITIES) { ACTIVITIES.clear(); }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { synchronized (ACTIVITIES) { ACTIVITIES.remove(a); ACTIVITIES.add(a); } }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { synchronized (ACTIVITIES) { ACTIVITIES.remove(a); ACTIVITIES.add(a); } }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { synchronized (ACTIVITIES) { ACTIVITIES.remove(a); } }
        });
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("XUtil.init(Application) must be called first");
        return context;
    }

    /** The most recently created or resumed activity that is not destroyed, or null. */
    public static Activity getTopActivity() {
        synchronized (ACTIVITIES) {
            return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
