/*
 * Collects the url, tag, id, headers and parameters that every request builder shares. Each setter
 * returns the subclass type, so chained calls keep the concrete builder. Subclasses read the
 * protected maps in build() and turn them into an OkHttp request wrapped in a RequestCall.
 */
package com.gardevex.baselib.http.builder;

import com.gardevex.baselib.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/** Common part of the request builders: url, tag, id, headers and parameters. */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected int id;
    /**
     * Insertion-ordered, so headers are added to the request in the order they were set. A
     * repeated name replaces the earlier value.
     */
    protected final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Insertion-ordered, so fields go out in the order given. Because of put, a repeated key keeps
     * only its last value: param("a",1) then param("a",2) sends a=2.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) { this.url = url; return (T) this; }

    public T tag(Object tag) { this.tag = tag; return (T) this; }

    /**
     * Passed to RequestCall and handed back to every callback method, so one callback can tell its
     * requests apart.
     */
    public T id(int id) { this.id = id; return (T) this; }

    public T headers(Map<String, String> headers) {
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) addHeader(e.getKey(), e.getValue());
        return (T) this;
    }

    /** A null value leaves the header out (OkHttp takes none). */
    public T addHeader(String key, String value) {
        if (value != null) headers.put(key, value);
        return (T) this;
    }

    /** A null value is sent as an empty string. */
    public T param(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return (T) this;
    }

    public T params(Map<String, ?> params) {
        if (params != null) for (Map.Entry<String, ?> e : params.entrySet()) param(e.getKey(), e.getValue());
        return (T) this;
    }

    public T addParams(String key, String value) { return param(key, value); }

    public abstract RequestCall build();
}
