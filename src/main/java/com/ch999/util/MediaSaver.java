/*
 * Runs a blocking OkHttp call on a new thread, inserts a MediaStore row, streams the body into it
 * and posts the outcome to the main thread through Result.
 */
package com.ch999.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.gardevex.baselib.http.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Downloads a url on a worker thread straight into a new MediaStore entry (pictures or movies). */
final class MediaSaver {
    interface Result {
        void done(Uri uri, Exception error);
    }

    /**
     * Every Result call goes through this handler, so callers always get it on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void save(Context context, String url, boolean video, Result result) {
        // The worker thread keeps only the application context, not the caller's screen.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            Uri uri = null;
            try (Response r = OkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                // Example: a url ending in photo.png gives png and image/png; a url with no
                // extension falls back to jpg and image/jpeg, or mp4 and video/mp4 for a video.
                String ext = MimeTypeMap.getFileExtensionFromUrl(url);
                if (ext == null || ext.isEmpty()) ext = video ? "mp4" : "jpg";
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
                ContentValues v = new ContentValues();
                v.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "." + ext);
                v.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : (video ? "video/mp4" : "image/jpeg"));
                v.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                uri = app.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
                if (uri == null) throw new IOException("MediaStore refused the entry");
                try (InputStream in = r.body().byteStream(); OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                    if (out == null) throw new IOException("Cannot write " + uri);
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1.
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                }
                // A final copy is needed because uri is reassigned, and lambdas capture only
                // effectively final locals.
                Uri saved = uri;
                MAIN.post(() -> result.done(saved, null));
            } catch (Exception e) {
                // Any failure after the insert deletes the half-written row so no empty entry
                // stays in the gallery.
                if (uri != null) app.getContentResolver().delete(uri, null, null);
                MAIN.post(() -> result.done(null, e));
            }
        }, "media-save").start();
    }
}
