/*
 * Builds a POST from the common fields plus optional file parts. With no parts, the parameters
 * become a url-encoded form. Otherwise the body is a multipart form with the parameters first and
 * the files after them in the order added. Files come from disk or from content Uris, and Uri
 * parts are streamed through UriBody only when OkHttp writes the body. Each part's media type is
 * guessed from its file name.
 */
package com.gardevex.baselib.http.builder;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.gardevex.baselib.http.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** POST of form fields; with files or content Uris it becomes a multipart request. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * One file part: the form field name, the file name sent with it, and its body.
     */
    private static final class Part {
        final String key, fileName; final RequestBody body;
        Part(String key, String fileName, RequestBody body) { this.key = key; this.fileName = fileName; this.body = body; }
    }

    private final List<Part> parts = new ArrayList<>();

    public PostFormBuilder addFile(String name, String fileName, File file) {
        // A field name may repeat, because each call adds another part rather than replacing one.
        parts.add(new Part(name, fileName, RequestBody.create(guessType(fileName), file)));
        return this;
    }

    /**
     * Each map key is the file name sent for its file, and all parts go under the one field name.
     * Unlike headers and params, the map must not be null.
     */
    public PostFormBuilder files(String name, Map<String, File> files) {
        for (Map.Entry<String, File> e : files.entrySet()) addFile(name, e.getKey(), e.getValue());
        return this;
    }

    public PostFormBuilder addFileUri(Context context, String name, String fileName, Uri uri) {
        // Only the application context is kept, so the body holds no reference to the caller's own
        // context.
        parts.add(new Part(name, fileName, new UriBody(context.getApplicationContext(), uri, guessType(fileName))));
        return this;
    }

    public PostFormBuilder fileUris(Context context, String name, Map<String, Uri> uris) {
        for (Map.Entry<String, Uri> e : uris.entrySet()) addFileUri(context, name, e.getKey(), e.getValue());
        return this;
    }

    private static MediaType guessType(String fileName) {
        // Spaces become underscores because MimeTypeMap.getFileExtensionFromUrl gives no extension
        // for names containing them. For example, "my photo.JPG" gives "JPG", which is lowercased
        // to "jpg". A null name becomes "", which yields no type.
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileName == null ? "" : fileName.replace(' ', '_'));
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        // A missing or unknown extension falls back to a generic binary type.
        return MediaType.get(type != null ? type : "application/octet-stream");
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        // The parts decide the encoding: a single file switches the whole body to multipart.
        if (parts.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) f.add(e.getKey(), e.getValue());
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) m.addFormDataPart(e.getKey(), e.getValue());
            for (Part p : parts) m.addFormDataPart(p.key, p.fileName, p.body);
            body = m.build();
        }
        // Request.Builder.url throws on a null or malformed url, so url() must be set before
        // build().
        Request.Builder b = new Request.Builder().url(url).tag(tag).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        return new RequestCall(b.build(), id);
    }

    /** Streams a content Uri through the ContentResolver when the request is written. */
    private static final class UriBody extends RequestBody {
        private final Context context; private final Uri uri; private final MediaType type;
        UriBody(Context context, Uri uri, MediaType type) { this.context = context; this.uri = uri; this.type = type; }

        /**
         * contentLength is not overridden, so the length of this body is reported as unknown.
         */
        @Override public MediaType contentType() { return type; }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The stream is opened afresh on every write, so a retried request reads the Uri again
            // from the start.
            InputStream in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null. Turning that into an IOException makes the request
            // fail through OkHttp's normal error path.
            if (in == null) throw new IOException("Cannot open " + uri);
            // try-with-resources closes the Okio source, and with it the stream, even when writing
            // fails.
            try (Source source = Okio.source(in)) { sink.writeAll(source); }
        }
    }
}
