/*
 * Writes a response body to a file in the given folder, creating the folder when needed, and
 * reports progress while copying. The returned Runnable hands the file, with its absolute path as
 * extraData, to onSucc on the main thread.
 */
package com.gardevex.baselib.http.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/** Saves the body to destFileDir/destFileName and hands the file to onSucc. */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Called off the main thread with the share written so far (0..1). */
    public void inProgress(float progress, long total, int id) {
    }

    @Override
    public Runnable parseNetworkResponse(Call call, Response response, int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("Cannot create " + dir);
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, and then no progress is reported.
        // With a total of 1000, progress after 250 bytes is 0.25.
        long total = response.body().contentLength(), sum = 0;
        byte[] buf = new byte[8192];
        // Both streams close when the copy ends or fails. A failure propagates to RequestCall as
        // an error.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                sum += n;
                if (total > 0) inProgress(sum * 1f / total, total, id);
            }
        }
        return () -> onSucc(file, file.getAbsolutePath(), null, id);
    }
}
