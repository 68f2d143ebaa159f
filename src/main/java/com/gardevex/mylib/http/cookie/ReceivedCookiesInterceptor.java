/*
 * Keeps a running cookie store in the default SharedPreferences under PREF_COOKIES_V1: after each
 * response it reads the saved "name=value;" string into a map, adds every name=value pair from the
 * Set-Cookie headers so new values override saved ones with the same name, and writes the map
 * back. The response itself is returned unchanged.
 */
package com.gardevex.mylib.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.gardevex.mylib.Tools.Tools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    private Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // A class-wide lock keeps concurrent responses from interleaving their read, merge and
        // write, which could drop one response's cookies.
        synchronized (ReceivedCookiesInterceptor.class) {
        //接收cookie
        Map<String, String> maps = new HashMap<>();
        //读取已保存的cookie
        String cookie = PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_COOKIES_V1", "");
        if (!Tools.isEmpty(cookie)) {
            // Saved strings are written with a ';' after every pair, so any non-empty saved value
            // passes this check.
            if (cookie.contains(";")) {
                String[] s = cookie.split(";");
                for (String ss : s) {
                    if (Tools.isEmpty(ss) || !ss.contains("="))
                        continue;
                    String[] k = ss.split("=");
                    for (int i = 0; i < k.length; i++) {
                        if (k.length > 1) {
                            // "a=b" is stored as name "a" and value "b"; a leading space after ';'
                            // stays part of the name.
                            maps.put(k[0], k[1]);
                        }
                    }
                }
            }
        }
        //将 Set-Cookie 原样提取
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            for (String s : originalResponse.headers("Set-Cookie")) {
                String[] cs = s.split(";");
                for (String ss : cs) {
                    if (Tools.isEmpty(ss) || !ss.contains("="))
                        continue;
                    // Attributes such as "path=/" split the same way, so they are merged as
                    // ordinary pairs too.
                    String[] k = ss.split("=");
                    for (int i = 0; i < k.length; i++) {
                        if (k.length > 1) {
                            maps.put(k[0], k[1]);
                        }
                    }
                }
            }
        }

        //提取 cookie 到 StringBuilder
        StringBuilder stringBuilder = new StringBuilder();
        // HashMap order decides the pair order; each pair ends with ';', which the read step above
        // relies on.
        for (String s : maps.keySet()) {
            stringBuilder.append(s).append("=").append(maps.get(s)).append(";");
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("PREF_COOKIES_V1", stringBuilder.toString()).apply();
        editor.commit();
        }
        return originalResponse;
    }
}
