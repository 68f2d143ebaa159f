/*
 * Static access to one named SharedPreferences file. init must run before any getter or setter,
 * since sp() throws IllegalStateException until then, and a later init switches every caller to
 * the new file. Writes use apply, which updates memory at once and writes to disk in the
 * background.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings file: opened once by init, then read and written by key. */
public class PreferencesProcess {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        // The application context is taken so the static field holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) throw new IllegalStateException("PreferencesProcess.init has not been called");
        return sp;
    }

    public static String getString(String key, String def) { return sp().getString(key, def); }

    public static void putString(String key, String value) { sp().edit().putString(key, value).apply(); }

    public static boolean getBoolean(String key, boolean def) { return sp().getBoolean(key, def); }

    public static void putBoolean(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); }

    public static int getInt(String key, int def) { return sp().getInt(key, def); }

    public static void putInt(String key, int value) { sp().edit().putInt(key, value).apply(); }
}
