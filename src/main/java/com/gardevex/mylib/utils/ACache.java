/*
 * Stores Serializable values as files named after their keys. get hands out one shared instance
 * per folder path from a concurrent map, so the synchronized put, read, remove and clear calls of
 * every caller using the same name lock on one object and never overlap within the process.
 */
package com.gardevex.mylib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A small disk cache: one serialized file per key in a folder under the app's cache dir. */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new ConcurrentHashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(context, "ACache");
    }

    public static ACache get(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        return INSTANCES.computeIfAbsent(dir.getAbsolutePath(), k -> new ACache(dir));
    }

    private File file(String key) {
        // The name joins the key's hashCode with the key after replacing other characters with
        // underscores, so "a/b" and "a:b" share the suffix a_b but still get different files
        // through their different hash codes.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public synchronized void put(String key, Serializable value) {
        // A null value deletes the entry rather than writing a file.
        if (value == null) { remove(key); return; }
        if (!dir.exists()) dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write deletes the partial file, so getAsObject then returns null instead of
            // reading a broken one.
            file(key).delete();
        }
    }

    /** The stored object, or null when absent or unreadable. */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        Object o = getAsObject(key);
        return o == null ? null : o.toString();
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
