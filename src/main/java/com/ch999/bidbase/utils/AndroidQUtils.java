/*
 * Resolves Android content and file Uris to local files, sizes, extensions and image bounds, and
 * copies Uri data into files the app owns. Paths come from uriToFile: a file Uri is turned
 * directly into a File, and for a content Uri the content resolver is asked for its data column.
 * getFileExtension and copyFile build on that path. copyPathToAndroidQ streams the Uri's content
 * through Okio via bufferCopy, which closes both ends. copyFile instead copies a resolved path on
 * a worker thread and reports back on the UI thread. Most methods catch their own exceptions, log
 * them and return a default such as 0, null, false or untouched options.
 */
package com.ch999.bidbase.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.gardevex.mylib.Tools.Tools;

import com.gardevex.mylib.utils.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class AndroidQUtils {

    /**
     * Returns 0 when neither the file nor the content provider yields a size, or when any step
     * throws. The size column is read as a long, so sizes above Integer.MAX_VALUE come back
     * intact.
     */
    public static long getFileSizeFromUri(Context context, Uri uri) {
        // Elapsed time is measured only for the log line below, which reports the milliseconds
        // spent and the size found.
        long start = System.currentTimeMillis();
        long size = 0;
        try {
            File file = FileUtil.uriToFile(context, uri);
            // A path that resolves to an existing file wins, and the provider's size column is
            // consulted only when no such file exists.
            if (file.exists()) {
                size = file.length();
            } else {
                // Only the SIZE column is projected, so the first row holds the byte count the
                // provider reports; an empty cursor leaves size at 0.
                Cursor returnCursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
                if (returnCursor != null) {
                    if (returnCursor.moveToFirst()) {
                        size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                    }
                    returnCursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ImageData", "getFileSizeFromUri: " + (System.currentTimeMillis() - start) + ", " + size);
        return size;
    }

    /**
     * Works only by parsing the Uri text as a java.net.URI. File(URI) accepts only absolute
     * file-scheme URIs, so a content Uri raises IllegalArgumentException, which this catch does
     * not handle. A malformed string yields null.
     */
    public static File uriToFile(Uri uri) {

        File file = null;
        try {
            file = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取真实路径
     * @param context 上下文
     * @param uri 被解析的uri
     * @return 异常的时候返回空
     */
    public static File uriToFile(Context context, Uri uri) {
        File file = null;
        try {
            // Only the file and content schemes are handled; any other scheme returns null.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                file = new File(new URI(uri.toString()));
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                // The query projects MediaStore's DATA column, which holds a filesystem path only
                // when the provider fills it. A missing column makes getColumnIndexOrThrow throw,
                // and a null value makes the File constructor throw; both end in the catch and
                // return null.
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA},
                        null, null, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        if (columnIndex > -1) {
                            file = new File(cursor.getString(columnIndex));
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String getFileExtension(File file) {
        // MimeTypeMap takes the extension from the path text, so '/sdcard/a.jpg' gives 'jpg' and
        // the method returns '.jpg'. A path with no extension gives ''.
        String type = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        return Tools.isEmpty(type) ? "" : "." + type;
    }

    /**
     * Returns a fresh timestamp plus the extension, for example "1700000000000.jpg", not the
     * original name. Without a path from uriToFile there is no extension.
     */
    public static String getFileExtension(Context context, Uri uri) {
        File file = uriToFile(context, uri);
        String type = file == null ? null : MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        type = Tools.isEmpty(type) ? "" : "." + type;
        return System.currentTimeMillis() + type;
    }

    /**
     * Returns true at once when the destination already exists, without comparing contents.
     * Otherwise it opens the Uri's stream through the content resolver and copies all of it.
     * requireNonNull turns a null stream into an exception, so the result is then false.
     */
    public static boolean copyPathToAndroidQ(Context context, Uri source, File file) {
        boolean result = false;
        BufferedSource sourceBuff = null;
        try {
            if (file.exists()) {
                result = true;
            } else {
                sourceBuff = Okio.buffer(Okio.source(Objects.requireNonNull(context.getContentResolver().openInputStream(source))));
                if (bufferCopy(sourceBuff, file)) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // bufferCopy closes the source in its own finally block, so after that call isOpen is
            // false and this guard does nothing.
            if (sourceBuff != null && sourceBuff.isOpen())
                close(sourceBuff);
        }
        return result;
    }

    /**
     * Writes every remaining byte of source into des, creating or truncating the file. Both source
     * and sink are closed whatever happens, so callers must not reuse source afterward. Returns
     * false if opening the sink or writing fails, and a partly written file stays in place.
     */
    public static boolean bufferCopy(BufferedSource source, File des) {
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(des));
            sink.writeAll(source);
            // flush sends the buffered bytes to the file before close. An error here is reported
            // as false, while errors from close are swallowed.
            sink.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(source);
            close(sink);
        }
        return true;
    }

    /**
     * Ignores any exception from close, and skips null.
     */
    public static void close(Closeable closeable) {
        if (closeable != null && closeable instanceof Closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies on a background thread and calls back on the UI thread only on success. It does
     * nothing when the movies directory is unavailable or the uri yields no file, and failures are
     * logged, not reported.
     */
    public static void copyFile(Activity context, Uri uri, CopyFileCallback callback) {
        // The copy lands in the app-specific external movies directory, under a name made of a
        // timestamp plus the extension, for example '<dir>/1700000000000.mp4'.
        File dicm = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dicm != null && dicm.exists()) {
            // The name is built on the calling thread, so the Uri is resolved once here and once
            // more inside the worker.
            final String newfilePath = dicm.getAbsolutePath() + "/" + getFileExtension(context, uri);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        File file = uriToFile(context, uri);
                        if (file == null) {
                            return;
                        }
                        FileInputStream fis = new FileInputStream(file);
                        final File tempFile = new File(newfilePath);
                        FileOutputStream fos = new FileOutputStream(tempFile);
                        // Copies in 1 KB chunks. read returns -1 at the end of the stream, and the
                        // '> 0' test ends the loop there.
                        byte[] b = new byte[1024];
                        int n = 0;
                        try {
                            while ((n = fis.read(b)) > 0) {
                                fos.write(b, 0, n);
                            }
                            fis.close();
                            fos.close();
                            // The callback is posted through runOnUiThread, so it may touch views.
                            // It is reached only after the whole copy and both closes succeed.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.copyCallback(tempFile);
                                }
                            });

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }).start();
        }


    }

    public static String getFileName(Context context, Uri uri) {

        // Like getFileExtension(context, uri), but resolves through FileUtil.uriToFile, giving a
        // timestamp plus extension such as '1700000000000.png'.
        return System.currentTimeMillis()+ getFileExtension(com.gardevex.mylib.utils.FileUtil.uriToFile(context,uri));


    }

    public static BitmapFactory.Options getBitMapWidthAndHeight(Context context, Uri uri){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeStream fill only the size and mime fields, without
        // allocating pixels. When the Uri cannot be opened, the options come back untouched.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return options;
    }

    /**
     * copyFile delivers the copied file here, on the UI thread, only after a successful copy.
     */
    public interface CopyFileCallback{
        void copyCallback(File file);
    }


}
