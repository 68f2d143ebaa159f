/*
 * Downloads a url to a given path on OkHttpUtils' shared client, posting progress, success and
 * failure to the main thread through one static Handler. Progress is reported in whole percent and
 * posted only when it changes. Any failure after the response arrives deletes the partial file.
 */
package com.gardevex.mylib.http;

import android.os.Handler;
import android.os.Looper;

import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.mylib.http.iface.DownLoadHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a url into a file on the shared client, reporting on the main thread. */
public class MyHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void download(String url, String path, DownLoadHandler handler) {
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> handler.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                try (Response r = response) {
                    // A non-2xx status is thrown so that it takes the same failure path, which
                    // deletes the file.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) dir.mkdirs();
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // posted.
                    long total = r.body().contentLength(), sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            sum += n;
                            // For example, 500 of 2000 bytes gives 25. Multiplying as a long keeps
                            // large files from overflowing an int.
                            int p = total > 0 ? (int) (sum * 100 / total) : -1;
                            if (p != last && p >= 0) {
                                last = p;
                                MAIN.post(() -> handler.onProgress(p));
                            }
                        }
                    }
                    MAIN.post(() -> handler.onSuccess(file.getAbsolutePath()));
                } catch (Exception e) {
                    // Removes whatever was written before the failure.
                    file.delete();
                    MAIN.post(() -> handler.onFailure(e));
                }
            }
        });
    }
}
