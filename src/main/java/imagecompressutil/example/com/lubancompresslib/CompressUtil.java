/*
 * Compresses picked pictures in batches: a builder call sets the inputs, replacing earlier ones,
 * excute runs them on a single-thread executor shared by all instances, and the listener is called
 * through a main-thread Handler. withUri makes success receive one Uri, the list variants a List
 * in input order. compress measures, decodes at a sample size, rotates and writes each picture
 * into a cache folder that clearFile empties.
 */
package imagecompressutil.example.com.lubancompresslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses pictures (Luban's rule: sample down so the long side stays near 1280 px, JPEG
 * quality 60, upright by EXIF) into the app's cache folder, on a worker thread, and reports on
 * the main thread. Pictures under 100 KB, or all of them with needCompress(false), are handed
 * back unchanged.
 */
public class CompressUtil {
    private static final String DIR = "luban_compress";
    private static final long IGNORE_BYTES = 100 * 1024;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Static and set by each constructor; until one instance exists it is null and clearFile does
     * nothing.
     */
    private static File sDir;

    private final Context context;
    private final List<Uri> inputs = new ArrayList<>();
    private boolean single;
    private boolean needCompress = true;
    private ProcessListener listener;

    public CompressUtil(Context context) {
        this.context = context.getApplicationContext();
        sDir = new File(this.context.getCacheDir(), DIR);
    }

    public CompressUtil withUri(Uri uri) {
        inputs.clear();
        inputs.add(uri);
        single = true;
        return this;
    }

    public CompressUtil withUriList(List<Uri> uris) {
        inputs.clear();
        inputs.addAll(uris);
        single = false;
        return this;
    }

    public CompressUtil withPathList(List<String> paths) {
        inputs.clear();
        for (String p : paths) inputs.add(Uri.fromFile(new File(p)));
        single = false;
        return this;
    }

    public CompressUtil needCompress(boolean needCompress) {
        this.needCompress = needCompress;
        return this;
    }

    public CompressUtil setProcessListener(ProcessListener listener) {
        this.listener = listener;
        return this;
    }

    public void excute() {
        WORKER.execute(() -> {
            try {
                List<Uri> out = new ArrayList<>();
                // One failing picture aborts the batch: the exception skips the success post and
                // only error fires.
                for (Uri in : inputs) out.add(needCompress ? compress(in) : in);
                MAIN.post(() -> {
                    if (listener == null) return;
                    if (single) listener.success(out.isEmpty() ? null : out.get(0));
                    else listener.success(out);
                });
            } catch (Exception e) {
                MAIN.post(() -> { if (listener != null) listener.error("图片压缩失败"); });
            }
        });
    }

    /** Deletes the compressed copies. */
    public static void clearFile() {
        File[] files = sDir == null ? null : sDir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    private Uri compress(Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels; a failure leaves outWidth
        // and outHeight at -1, which the check below rejects.
        o.inJustDecodeBounds = true;
        long size = 0;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        // The length comes from reading a fresh stream through, which works alike for file and
        // content Uris.
        try (InputStream in = open(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) size += n;
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("Not a picture: " + uri);
        // At most 102,400 bytes returns the input Uri unchanged, e.g. a 90 KB JPEG.
        if (size <= IGNORE_BYTES) return uri;
        o.inJustDecodeBounds = false;
        // The same Options now decode pixels; e.g. 4000x3000 gets sample size 2 and a 2000x1500
        // bitmap.
        o.inSampleSize = sampleSize(o.outWidth, o.outHeight);
        Bitmap bmp;
        try (InputStream in = open(uri)) {
            bmp = BitmapFactory.decodeStream(in, null, o);
        }
        if (bmp == null) throw new IOException("Cannot decode " + uri);
        int degrees;
        // Any failure reading EXIF counts as no rotation.
        try (InputStream in = open(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            degrees = 0;
        }
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            // createBitmap may return the source itself, so that one is recycled only when a new
            // bitmap was made.
            Bitmap r = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            if (r != bmp) bmp.recycle();
            bmp = r;
        }
        if (!sDir.exists() && !sDir.mkdirs()) throw new IOException("Cannot create " + sDir);
        // Milliseconds plus a random 0 to 999 keep two outputs made in the same millisecond apart
        // in most cases.
        File out = new File(sDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bmp.recycle();
        }
        return Uri.fromFile(out);
    }

    /** Luban's sample size: by the short/long side ratio and the long side. */
    static int sampleSize(int width, int height) {
        // Odd sides are rounded up to even first, e.g. 1081x1921 becomes 1082x1922.
        int shortSide = Math.min(width, height) % 2 == 1 ? Math.min(width, height) + 1 : Math.min(width, height);
        int longSide = Math.max(width, height) % 2 == 1 ? Math.max(width, height) + 1 : Math.max(width, height);
        float scale = (float) shortSide / longSide;
        // Near-square shapes step by long side: 4000x3000 has scale 0.75 and long side 4000, so 2;
        // from 10240 on it is longSide / 1280, e.g. 12800x10000 gives 10.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // Narrower shapes divide the long side by 1280 / scale, rounded up: 2000x10000 has
            // scale 0.2, so ceil(10000 / 6400) = 2.
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }
}
