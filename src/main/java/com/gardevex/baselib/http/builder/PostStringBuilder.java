/*
 * Builds a POST whose body is a single text in the chosen media type, which defaults to JSON in
 * UTF-8. The common parameters are appended to the url as query parameters rather than put in the
 * body.
 */
package com.gardevex.baselib.http.builder;

import com.gardevex.baselib.http.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST of a text body (JSON by default); parameters, if any, go into the url's query. */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content = "";
    private MediaType mediaType = MediaType.get("application/json; charset=utf-8");

    public PostStringBuilder content(String content) { this.content = content == null ? "" : content; return this; }

    /** Any object as JSON: an org.json object as its text, any other object (a request data class) serialised. */
    public PostStringBuilder content(Object content) { return content(content == null ? null : content instanceof org.json.JSONObject || content instanceof org.json.JSONArray ? content.toString() : com.alibaba.fastjson.JSON.toJSONString(content)); }

    public PostStringBuilder mediaType(MediaType mediaType) { this.mediaType = mediaType; return this; }

    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        Request.Builder b = new Request.Builder().url(u.build()).tag(tag).post(RequestBody.create(mediaType, content));
        for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        return new RequestCall(b.build(), id);
    }
}
