// Stand-in for Cockroach (wanjian). The real library keeps the main loop running after an
// exception by calling Looper.loop() inside a catch block; this stand-in does not take over the main
// loop (the host here, Robolectric, drives it), it only installs the default uncaught-exception
// handler: a worker-thread exception is reported to onUncaughtExceptionHappened, a main-thread one to
// onBandageExceptionHappened, or to onMayBeBlackScreen when it came from starting an activity.
package com.wanjian.cockroach;

import android.content.Context;
import android.os.Looper;

public final class Cockroach {
    private static ExceptionHandler handler;
    private static Thread.UncaughtExceptionHandler previous;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        if (handler == null) previous = Thread.getDefaultUncaughtExceptionHandler();
        handler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(Cockroach::handle);
    }

    public static synchronized void uninstall() {
        handler = null;
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private static void handle(Thread t, Throwable e) {
        ExceptionHandler h = handler;
        if (h == null) return;
        if (t != Looper.getMainLooper().getThread()) h.onUncaughtExceptionHappened(t, e);
        else if (isActivityStart(e)) h.onMayBeBlackScreen(e);
        else h.onBandageExceptionHappened(e);
    }

    private static boolean isActivityStart(Throwable e) {
        for (StackTraceElement el : e.getStackTrace()) {
            if ("android.app.ActivityThread".equals(el.getClassName())
                    && (el.getMethodName().startsWith("handleLaunchActivity") || el.getMethodName().startsWith("performLaunchActivity"))) {
                return true;
            }
        }
        return false;
    }
}
