/*
 * Downloads a URL with OkHttp into a file in the background, optionally resuming from a byte
 * offset, and reports progress to a listener. For a resume the request carries a Range header, and
 * a network interceptor swaps the response body for DownloadResponseBody, whose counting source
 * sends throttled loading callbacks while onResponse copies the body into the file at the offset.
 * Every listener call is posted to the main looper.
 */
package com.gardevex.mylib.utils;

import android.os.Handler;
import android.os.Looper;

import com.gardevex.mylib.Tools.Logs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class FileDownloadUtils {

    public static void download(String url, final DownloadListener downloadListener, File file, long startsPoint) {

        // OkHttp runs enqueue callbacks on its own threads, so every listener call goes through
        // this main-thread handler.
        Handler mainHandler =new Handler(Looper.getMainLooper());
        Request.Builder builder = new Request.Builder().url(url);
        // An offset of 0 or less asks for the whole file; a positive one asks for bytes from
        // startsPoint to the end.
        if (startsPoint > 0) {
            builder.header("RANGE", "bytes=" + startsPoint + "-");//断点续传要用到的，指示下载的区间
        }
        Request request = builder.build();

        // Because of this wrapper, the byteStream read in onResponse is what drives the loading
        // callbacks.
        Interceptor interceptor = chain -> {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new DownloadResponseBody(originalResponse, startsPoint, downloadListener))
                    .build();
        };

        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(interceptor).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> downloadListener.fail( e.getMessage()));
            }

            //得到Response 自然回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is closed and reported as "HTTP <code>" without touching the
                // file.
                if (!response.isSuccessful()) {
                    final int code = response.code();
                    response.close();
                    mainHandler.post(() -> downloadListener.fail("HTTP " + code));
                    return;
                }
                long mFileTotalSize = response.body().contentLength();
                // Only an exact zero counts as done here; an unknown length of -1 goes on to
                // streaming.
                if (mFileTotalSize == 0) {
                    mainHandler.post(() -> downloadListener.complete(String.valueOf(file.getAbsoluteFile())));
                    return;
                }
                // Sizes are in KB: resuming at 1048576 with 2097152 bytes left reports (2097152 +
                // 1048576) / 1024 = 3072.
                mainHandler.post(() -> downloadListener.start((mFileTotalSize + startsPoint)/1024));
                int downloadSize = 2048;
                byte[] bytes = new byte[downloadSize];
                int len;
                // In "rwd" mode each write reaches storage synchronously; try-with-resources
                // closes all three streams even when a write fails.
                try (InputStream inputStream = response.body().byteStream();
                     RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
                     BufferedInputStream bis = new BufferedInputStream(inputStream)) {
                    //跳过已经下载的字节
                    randomAccessFile.seek(startsPoint); //跳过已经下载的字节数
                    // Copies at most 2048 bytes per pass, starting at the seek position so bytes
                    // already on disk stay in place.
                    while ((len = bis.read(bytes)) != -1) {
                        randomAccessFile.write(bytes, 0, len);
                    }
                    mainHandler.post(() -> downloadListener.complete(String.valueOf(file.getAbsoluteFile())));
                } catch (Exception e) {
                    // A read or write error is logged and reported through fail, and the file
                    // keeps what was written so far.
                    Logs.Error(e.toString());
                    mainHandler.post(() -> downloadListener.fail(e.getMessage()));
                }
            }
        });

    }

    /**
     * Wraps a response body so that reads through source() count bytes and report cumulative
     * progress, with the offset included, in KB.
     */
    public static class DownloadResponseBody extends ResponseBody {

        private Response originalResponse;
        private DownloadListener downloadListener;
        private long lastCallbackTime = 0;
        private long callbackTimeDuration = 300;
        private long oldPoint;
        public DownloadResponseBody(Response originalResponse,long oldPoint,DownloadListener downloadListener) {
            this.originalResponse = originalResponse;
            this.downloadListener = downloadListener;
            this.oldPoint=oldPoint;
        }
        @Override
        public MediaType contentType() {
            return originalResponse.body().contentType();
        }
        @Override
        public long contentLength() {
            return originalResponse.body().contentLength();
        }
        @Override
        public BufferedSource source() {
            // Each source() call builds a new counter starting at zero, while the throttle
            // timestamp belongs to the body.
            return Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                private long bytesReaded = 0;
                @Override
                public long read(Buffer buffer, long byteCount) throws IOException {
                    long size = super.read(buffer, byteCount);
                    // End of stream returns -1, which must not lower the total.
                    bytesReaded += size == -1 ? 0 : size;
                    // Posts if 300 ms have passed or the count plus offset equals the body length;
                    // with oldPoint 0 and length 5000, the read that reaches 5000 posts even
                    // inside the throttle window.
                    if (downloadListener != null&&(System.currentTimeMillis() - lastCallbackTime > callbackTimeDuration || originalResponse.body().contentLength() == bytesReaded + oldPoint)) {
                        lastCallbackTime = System.currentTimeMillis();
                        new Handler(Looper.getMainLooper()).post(() -> downloadListener.loading((bytesReaded + oldPoint)/1024));
                    }
                    return size;
                }
            });
        }
    }


    /**
     * start and loading get KB (bytes / 1024, truncated); complete gets the absolute file path.
     */
    public interface DownloadListener {
        void start(long size);
        void loading(long size);
        void fail(String msg);
        void complete(String filePath);
    }
}
