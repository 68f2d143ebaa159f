// Stand-in for ActivityRouter (mzule) Mapping: one route format, its target and how it reads a link.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Mapping {
    final String format;
    final Class<? extends Activity> activity;
    final MethodInvoker method;
    final ExtraTypes extraTypes;
    private final boolean http;
    /** host, then path segments; ":name" matches any one segment and captures it. */
    private final List<String> parts;
    private final String scheme;

    Mapping(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        this.format = format;
        this.activity = activity;
        this.method = method;
        this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
        String lower = format.toLowerCase();
        http = lower.startsWith("http://") || lower.startsWith("https://");
        Uri uri = Uri.parse(http ? format : "helper://" + format);
        scheme = uri.getScheme();
        parts = parts(uri);
    }

    static List<String> parts(Uri uri) {
        List<String> p = new ArrayList<>();
        p.add(uri.getHost() == null ? "" : uri.getHost());
        p.addAll(uri.getPathSegments());
        return p;
    }

    /** A plain format matches any scheme; an http(s) format also needs the same scheme. */
    boolean match(Uri uri) {
        if (http && !scheme.equalsIgnoreCase(String.valueOf(uri.getScheme()))) return false;
        List<String> link = parts(uri);
        if (link.size() != parts.size()) return false;
        for (int i = 0; i < parts.size(); i++) {
            String f = parts.get(i);
            if (!f.startsWith(":") && !f.equals(link.get(i))) return false;
        }
        return true;
    }

    Bundle parseExtras(Uri uri) {
        Bundle bundle = new Bundle();
        List<String> link = parts(uri);
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i).startsWith(":")) put(bundle, parts.get(i).substring(1), link.get(i));
        }
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) put(bundle, name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    private void put(Bundle bundle, String name, String value) {
        String key = extraTypes.transfer(name);
        // Only the int and boolean types are converted here, and an int that fails to parse is
        // kept as a string; every other type falls to the default and is stored as a string,
        // although ActivityRouter's route annotation also declares long, short, float, double,
        // byte and char parameters, which the library converts.
        switch (extraTypes.getType(name)) {
            case ExtraTypes.INT:
                try {
                    bundle.putInt(key, Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    bundle.putString(key, value);
                }
                break;
            case ExtraTypes.BOOL:
                bundle.putBoolean(key, Boolean.parseBoolean(value));
                break;
            default:
                bundle.putString(key, value);
        }
    }

    public String getFormat() { return format; }

    public Class<? extends Activity> getActivity() { return activity; }
}
