/*
 * Builds its own BusProvider.MainThreadBus, so posting from any thread still delivers on the main
 * thread.
 */
package com.gardevex.mylib.ottoBusProvider;

import com.squareup.otto.Bus;

/** A second bus, kept apart from BusProvider's, for the IM service and chat screen. */
public class MyBusProvide {
    private static final Bus BUS = new BusProvider.MainThreadBus();

    public static Bus getInstance() { return BUS; }
}
