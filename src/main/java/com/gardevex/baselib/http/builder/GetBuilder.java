/*
 * Turns the inherited url, params, headers, tag and id into one OkHttp GET request wrapped in a
 * RequestCall.
 */
package com.gardevex.baselib.http.builder;

import com.gardevex.baselib.http.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request; the parameters are appended to the url's query. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        // Added to any query already in the url, with values encoded.
        for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        Request.Builder b = new Request.Builder().url(u.build()).tag(tag).get();
        for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        return new RequestCall(b.build(), id);
    }
}
