// Stand-in for Cockroach (wanjian) ExceptionHandler: what the app does with exceptions Cockroach catches.
package com.wanjian.cockroach;

public abstract class ExceptionHandler {
    /** An exception on a worker thread (that thread ends, the app goes on). */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception caught on the main thread, whose loop is then resumed. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The real library calls this when it starts keeping the main loop alive (not reached here). */
    protected abstract void onEnterSafeMode();

    /** An exception while an activity was starting: its screen may stay black. */
    protected void onMayBeBlackScreen(Throwable e) {
    }
}
