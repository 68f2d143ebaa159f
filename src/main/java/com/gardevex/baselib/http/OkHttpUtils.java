/*
 * Keeps configuration in static fields set through instance setters: initClient and the setHint
 * methods write them, builders read them through static getters, and getClient falls back to a
 * default client when initClient was never called. hintFor picks the text for a failed call,
 * runOnMain moves work to the main thread, and cancelTag stops tagged calls on the current client.
 */
package com.gardevex.baselib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gardevex.baselib.http.builder.GetBuilder;
import com.gardevex.baselib.http.builder.PostFormBuilder;
import com.gardevex.baselib.http.builder.PostStringBuilder;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry of the request builders. The client, the hint texts and the main-thread handler are
 * shared by every instance, so callers may create one per request.
 */
public class OkHttpUtils {
    private static OkHttpClient sClient;
    private static Context sContext;
    private static boolean sDebug;
    private static boolean sErrorRecord;
    private static String hintDataError = "Data error";
    private static String hintNetworkError = "Network error";
    private static String hintRequestFail = "Request failed";
    private static String hintTimeout = "Request timed out";
    private static final Handler sDelivery = new Handler(Looper.getMainLooper());

    /**
     * A null context is stored as null; otherwise only the application context is kept, so no
     * activity is held.
     */
    public void initClient(OkHttpClient client, Context context, boolean debug) {
        sClient = client;
        sContext = context == null ? null : context.getApplicationContext();
        sDebug = debug;
    }

    /**
     * Synchronized so two threads making the first call create one client; after initClient, later
     * calls return the client it set.
     */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) sClient = new OkHttpClient();
        return sClient;
    }

    public static Context getContext() { return sContext; }

    public static boolean isDebug() { return sDebug; }

    public static boolean isErrorRecord() { return sErrorRecord; }

    /**
     * Always posted, even from the main thread, so the runnable runs after the current work.
     */
    public static void runOnMain(Runnable r) { sDelivery.post(r); }

    public void setHintTxtDataError(String s) { hintDataError = s; }

    public void setHintTxtNetworkError(String s) { hintNetworkError = s; }

    public void setHintTxtRequestFail(String s) { hintRequestFail = s; }

    public void setHintTxtTimeout(String s) { hintTimeout = s; }

    public void setErrorRecord(boolean record) { sErrorRecord = record; }

    public static String getHintTxtDataError() { return hintDataError; }

    public static String getHintTxtRequestFail() { return hintRequestFail; }

    /** The text shown for a transport failure: time-out, no network, or a failed request. */
    public static String hintFor(Exception e) {
        // Example: a SocketTimeoutException gives the timeout text, an UnknownHostException the
        // network text, and any other exception the request-failed text.
        if (e instanceof SocketTimeoutException) return hintTimeout;
        if (e instanceof UnknownHostException || e instanceof ConnectException) return hintNetworkError;
        return hintRequestFail;
    }

    public GetBuilder get() { return new GetBuilder(); }

    public PostFormBuilder post() { return new PostFormBuilder(); }

    public PostStringBuilder postString() { return new PostStringBuilder(); }

    /** Cancels every queued or running request carrying this tag. */
    public void cancelTag(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        OkHttpClient client = getClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            // Matches by equals, so an equal tag object built elsewhere matches too; queued and
            // running calls are both searched.
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
