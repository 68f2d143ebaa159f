/*
 * Downloads a URL into a file with OkHttp, resuming at a byte offset through a Range header, and
 * reports start, progress, completion and failure to a DownloadListener on the main thread.
 * download builds a one-off client whose network interceptor replaces the response body with
 * DownloadResponseBody. When onResponse reads that body, each read through the wrapped source
 * counts bytes and posts throttled loading calls. The bytes are written through a RandomAccessFile
 * seeked to the same offset, so the file has to hold the first startsPoint bytes from an earlier
 * run.
 */
package com.ch999.upgrade.download;

import android.os.Handler;
import android.os.Looper;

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

    /**
     * startsPoint is the byte offset to resume from, 0 for a new download; the method returns at
     * once and every listener call arrives later on the main looper.
     */
    public static void download( String url, final DownloadListener downloadListener, final File file , long startsPoint) {

        // OkHttp runs its callbacks on its own threads, so each listener call is posted through
        // this handler to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + startsPoint + "-")//断点续传要用到的，指示下载的区间
                .build();

        final long finalStartsPoint = startsPoint;
        // Installed as a network interceptor, so it wraps the body actually read from the network;
        // reading that body in onResponse is what drives the loading reports.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new DownloadResponseBody(originalResponse,finalStartsPoint, downloadListener))
                        .build();
            }
        };

        // A new client per call, so no connection pool or settings are shared between downloads.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(()-> {
                    downloadListener.fail(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status, or a full body sent in answer to a range request, cannot be
                // written at the saved offset.
                if (!response.isSuccessful() || (finalStartsPoint > 0 && response.code() != 206)) {
                    final String errorMsg = "HTTP " + response.code();
                    response.close();
                    mainHandler.post(() -> {
                        downloadListener.fail(errorMsg);
                    });
                    return;
                }
                // contentLength is -1 when the server sends no length, and that case also takes
                // the writing branch; for a 206 answer it counts only the remaining bytes of the
                // range.
                long total = response.body().contentLength();
                // An empty body is reported as complete without opening the file.
                if(total==0){
                    mainHandler.post(()-> {
                        downloadListener.complete(String.valueOf(file.getAbsoluteFile()));
                    });
                }else {
                    mainHandler.post(() -> {
                        // The size reported is in KB and covers the whole file: 3072000 remaining
                        // bytes from offset 1024000 give (3072000 + 1024000) / 1024 = 4000.
                        downloadListener.start((total + finalStartsPoint) / 1024);
                    });
                    byte[] buf = new byte[2048];
                    int len = 0;

                    try (InputStream is = response.body().byteStream();
                         RandomAccessFile savedFile = new RandomAccessFile(file, "rwd")) {
                        try(BufferedInputStream bis = new BufferedInputStream(is)) {
                            savedFile.seek(finalStartsPoint);//跳过已经下载的字节
                            while ((len = bis.read(buf)) != -1) {
                                savedFile.write(buf, 0, len);
                            }
                            mainHandler.post(() -> {
                                downloadListener.complete(String.valueOf(file.getAbsoluteFile()));
                            });
                        }
                    } catch (Exception e) {
                        mainHandler.post(() -> {
                            downloadListener.fail(e.getMessage());
                        });
                    }
                }
            }
        });
    }

    /**
     * Delegates type and length to the original body and wraps only its source, so bytes are
     * counted as the caller reads them.
     */
    public static class DownloadResponseBody extends ResponseBody {
        private Response originalResponse;
        private DownloadListener downloadListener;
        private long lastCallbackTime = 0;//上次回调时间
        /**
         * 300 ms minimum gap between loading posts.
         */
        private long callbackTimeDuration = 30 * 10;//回调时间间隔
        /**
         * The resume offset, added to the count so progress covers the whole file rather than only
         * this response.
         */
        private long oldPoint;

        public DownloadResponseBody(Response response,long oldPoint, DownloadListener downloadListener) {
            this.originalResponse = response;
            this.downloadListener = downloadListener;
            this.oldPoint = oldPoint;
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
            return Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                private long bytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream returns -1, which must not be added to the running count.
                    bytesRead += read == -1 ? 0 : read;
                    // lastCallbackTime starts at 0, so the first read always posts; after that,
                    // posts are limited to one per 300 ms unless the length test matches.
                    if (downloadListener != null
                            && (System.currentTimeMillis() - lastCallbackTime > callbackTimeDuration || originalResponse.body().contentLength() == bytesRead + oldPoint)) {
                        lastCallbackTime = System.currentTimeMillis();
                        new android.os.Handler(android.os.Looper.getMainLooper())
                                .post(() -> downloadListener.loading((bytesRead + oldPoint) / 1024))
                        ;
                    }
                    return read;
                }
            });
        }
    }

    /**
     * Sizes passed to start and loading are in KB, bytes divided by 1024 and truncated.
     */
    public interface DownloadListener {
        void complete(String filePath);

        void fail(String errorMsg);

        void start(long total);

        void loading(long loadProgress);
    }
}
