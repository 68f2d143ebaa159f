/*
 * Keeps one process-wide Otto bus that accepts posts from any thread and always delivers them to
 * subscribers on the main thread.
 */
package com.gardevex.mylib.ottoBusProvider;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The app-wide Otto bus; posts from other threads are moved to the main thread. */
public class BusProvider {
    private static final Bus BUS = new MainThreadBus();

    public static Bus getInstance() { return BUS; }

    static class MainThreadBus extends Bus {
        private final Handler main = new Handler(Looper.getMainLooper());

        /**
         * ThreadEnforcer.ANY stops Otto's own thread check from rejecting off-main calls; the post
         * override then supplies the main-thread hop.
         */
        MainThreadBus() { super(ThreadEnforcer.ANY); }

        @Override
        public void post(Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) super.post(event);
            else main.post(() -> super.post(event));
        }
    }
}
