// Stand-in for MiPush (Xiaomi push SDK, obfuscated name com.xiaomi.push.service.ba): the registry of
// callbacks run when a push service setting (by id) changes; the tree's ContextCallback is one.
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class ba {
    private static final List<a> callbacks = new ArrayList<>();

    public abstract static class a {
        private final int id;
        private final String name;

        public a(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() { return id; }

        public String getName() { return name; }

        protected abstract void onCallback();
    }

    public static synchronized void register(a callback) { callbacks.add(callback); }

    /** Runs the callbacks registered for the setting that changed. */
    public static void settingChanged(int id) {
        List<a> due = new ArrayList<>();
        synchronized (ba.class) {
            for (a c : callbacks) if (c.id == id) due.add(c);
        }
        for (a c : due) c.onCallback();
    }
}
