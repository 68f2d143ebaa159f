// Stand-in for ActivityRouter (mzule, in the fork whose open/openForResult also take the original
// link): maps route formats to activities and opens links ("jiuji://bid_detail?id=1",
// "https://host/path") by starting the matching activity with the link's parameters as extras.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Routers {
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";
    public static final String KEY_ORIGINAL_URL = "com.github.mzule.activityrouter.router.KeyOriginalUrl";

    private static final List<Mapping> mappings = new ArrayList<>();
    private static boolean initialized;

    static synchronized void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, method, extraTypes));
    }

    private static synchronized List<Mapping> mappings() {
        if (!initialized) {
            initialized = true;
            RouterInit.init();
        }
        List<Mapping> sorted = new ArrayList<>(mappings);
        // Reverse order of the formats, so a literal segment ("user/info") is tried before a
        // placeholder (":id") in the same place.
        sorted.sort((a, b) -> b.format.compareTo(a.format));
        return sorted;
    }

    public static List<Mapping> getMappings() { return mappings(); }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url), null, getGlobalCallback(context), -1);
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, Uri.parse(url), null, callback, -1);
    }

    public static boolean open(Context context, String url, String originalUrl) {
        return open(context, Uri.parse(url), originalUrl, getGlobalCallback(context), -1);
    }

    public static boolean open(Context context, String url, String originalUrl, RouterCallback callback) {
        return open(context, Uri.parse(url), originalUrl, callback, -1);
    }

    public static boolean openForResult(Activity activity, String url, String originalUrl, int requestCode) {
        return open(activity, Uri.parse(url), originalUrl, getGlobalCallback(activity), requestCode);
    }

    public static boolean openForResult(Activity activity, String url, String originalUrl, int requestCode, RouterCallback callback) {
        return open(activity, Uri.parse(url), originalUrl, callback, requestCode);
    }

    /** The intent the link would start, or null when no route matches (or it is a method route). */
    public static Intent resolve(Context context, Uri uri) {
        Mapping mapping = find(uri);
        return mapping == null || mapping.activity == null ? null : intent(context, mapping, uri, null);
    }

    private static Mapping find(Uri uri) {
        for (Mapping mapping : mappings()) {
            if (mapping.match(uri)) return mapping;
        }
        return null;
    }

    private static Intent intent(Context context, Mapping mapping, Uri uri, String originalUrl) {
        Intent intent = new Intent(context, mapping.activity);
        intent.setData(uri);
        intent.putExtras(mapping.parseExtras(uri));
        intent.putExtra(KEY_RAW_URL, uri.toString());
        if (!TextUtils.isEmpty(originalUrl)) intent.putExtra(KEY_ORIGINAL_URL, originalUrl);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static boolean open(Context context, Uri uri, String originalUrl, RouterCallback callback, int requestCode) {
        if (callback != null && callback.beforeOpen(context, uri)) return false;
        boolean success = false;
        try {
            success = doOpen(context, uri, originalUrl, requestCode);
        } catch (Throwable e) {
            if (callback == null) throw e;
            callback.error(context, uri, e);
            return false;
        }
        if (callback != null) {
            if (success) callback.afterOpen(context, uri);
            else callback.notFound(context, uri);
        }
        return success;
    }

    private static boolean doOpen(Context context, Uri uri, String originalUrl, int requestCode) {
        Mapping mapping = find(uri);
        if (mapping == null) return false;
        if (mapping.activity == null) {
            mapping.method.invoke(context, mapping.parseExtras(uri));
            return true;
        }
        Intent intent = intent(context, mapping, uri, originalUrl);
        if (requestCode >= 0) {
            if (!(context instanceof Activity)) throw new IllegalArgumentException("startActivityForResult needs an Activity: " + context);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    private static RouterCallback getGlobalCallback(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        return app instanceof RouterCallbackProvider ? ((RouterCallbackProvider) app).provideRouterCallback() : null;
    }
}
