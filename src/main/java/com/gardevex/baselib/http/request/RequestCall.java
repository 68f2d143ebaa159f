/*
 * Wraps one built request with optional per-call time-outs and runs it asynchronously against a
 * Callback. execute first offers any stored GET body to a ValidatedCallback, then enqueues the
 * call. Network failures, non-2xx statuses and parse exceptions all end in fail, which optionally
 * logs and posts onError to the main thread. The stored Call lets cancel stop the request, and a
 * cancelled call delivers nothing afterwards.
 */
package com.gardevex.baselib.http.request;

import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.Callback;
import com.gardevex.baselib.http.callback.ValidatedCallback;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Tools.Logs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A built request: optional per-call time-outs, then an asynchronous execute. */
public class RequestCall {
    private final Request request;
    private final int id;
    /**
     * Zero or a negative value means the shared client's setting is used.
     */
    private long connTimeOut, readTimeOut, writeTimeOut;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall connTimeOut(long ms) { connTimeOut = ms; return this; }

    public RequestCall readTimeOut(long ms) { readTimeOut = ms; return this; }

    public RequestCall writeTimeOut(long ms) { writeTimeOut = ms; return this; }

    public Request getRequest() { return request; }

    public Call getCall() { return call; }

    /**
     * Does nothing before execute, because the call is created there.
     */
    public void cancel() { if (call != null) call.cancel(); }

    private OkHttpClient client() {
        OkHttpClient client = OkHttpUtils.getClient();
        // With no override set, the shared client is reused as is.
        if (connTimeOut <= 0 && readTimeOut <= 0 && writeTimeOut <= 0) return client;
        // newBuilder shares the connection pool and dispatcher and changes only the given
        // time-outs. For example, readTimeOut(5000) alone changes just the read time-out, to five
        // seconds.
        OkHttpClient.Builder b = client.newBuilder();
        if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        return b.build();
    }

    /**
     * With the HTTP response cache on (MDCache.setCache), a GET first hands its cached body to the
     * callback's onCache. Runs the request off the main thread; the callback's parse step runs there too, and its
     * result or error is delivered on the main thread. A cancelled call delivers nothing.
     */
    public <T> void execute(final Callback<T> callback) {
        call = client().newCall(request);
        // The cached delivery is posted before the network call is enqueued, so on the main queue
        // it comes ahead of the network result.
        if (callback instanceof ValidatedCallback && ValidatedCallback.cacheKey(call) != null) {
            String cached = new MDCache(OkHttpUtils.getContext()).getString(ValidatedCallback.cacheKey(call));
            Runnable fromCache = cached == null ? null : ((ValidatedCallback<?>) callback).parseCache(cached, id);
            if (fromCache != null) OkHttpUtils.runOnMain(fromCache);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A cancelled call is reported as a failure, and that report is swallowed here.
                if (c.isCanceled()) return;
                fail(callback, c, new Exception(OkHttpUtils.hintFor(e), e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) return;
                    if (!response.isSuccessful()) {
                        // Non-2xx statuses never reach the parser. A 404, for example, gives the
                        // request-fail hint followed by "(404)".
                        fail(callback, c, new Exception(OkHttpUtils.getHintTxtRequestFail() + "(" + response.code() + ")"));
                        return;
                    }
                    final Runnable result = callback.parseNetworkResponse(c, response, id);
                    // Cancellation is checked again on the main thread, because cancel may come
                    // after parsing but before the post runs.
                    if (result != null) OkHttpUtils.runOnMain(() -> { if (!c.isCanceled()) result.run(); });
                } catch (Exception e) {
                    // Anything thrown while parsing, including a failed conversion, becomes a
                    // data-error message with the exception as its cause.
                    fail(callback, c, new Exception(OkHttpUtils.getHintTxtDataError(), e));
                } finally {
                    // Closed on every path, including after the parser has consumed the body.
                    response.close();
                }
            }
        });
    }

    private void fail(Callback<?> callback, Call c, Exception e) {
        // The cause is appended to the log line when there is one.
        if (OkHttpUtils.isErrorRecord()) Logs.Error("OkHttpUtils", request.url() + " -> " + e + (e.getCause() != null ? " / " + e.getCause() : ""));
        OkHttpUtils.runOnMain(() -> callback.onError(c, e, id));
    }
}
