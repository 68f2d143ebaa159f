/*
 * Adds a stored cookie string to outgoing OkHttp requests, reading the default shared preferences
 * afresh on every intercept so a newly saved value applies to the next request.
 */
package com.gardevex.mylib.http.cookie;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.gardevex.mylib.Tools.Tools;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the cookies that ReceivedCookiesInterceptor stored (PREF_COOKIES_V1) with every request. */
public class AddCookiesInterceptor implements Interceptor {
    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_COOKIES_V1", "");
        // A Cookie header the caller already set wins; the stored one is added only when none is
        // present.
        if (!Tools.isEmpty(cookie) && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        return chain.proceed(request);
    }
}
