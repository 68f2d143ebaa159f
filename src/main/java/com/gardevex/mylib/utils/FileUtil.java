/*
 * Gives the app's storage folders and copies Uri content into files. init must run before
 * appSavePath, which throws otherwise; appDataPath needs no setup and creates its folder when
 * missing. uriToFile hands back file-scheme and scheme-less Uris as paths and copies every other
 * Uri into the cache directory.
 */
package com.gardevex.mylib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The app's folders (set by init) and content-Uri to file copying. */
public class FileUtil {
    private static String sSavePath;

    /** Files the user keeps go to the app's external files folder under dirName. */
    public static void init(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used; the dirName folder itself is not created here.
        if (base == null) base = context.getFilesDir();
        sSavePath = new File(base, dirName).getAbsolutePath() + File.separator;
    }

    /** The folder for saved files, ending with a separator. */
    public static String appSavePath() {
        if (sSavePath == null) throw new IllegalStateException("FileUtil.init has not been called");
        return sSavePath;
    }

    /** The app's private data folder (cache for downloaded media), ending with a separator; created if missing. */
    public static String appDataPath(Context context) {
        File dir = new File(context.getCacheDir(), "data");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The file behind a Uri: file:// Uris directly, content Uris copied into the cache folder. */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (Exception ignored) {
        }
        // The name falls back from the provider's display name to the last path segment to "file",
        // and slashes become underscores so it stays one path component.
        if (name == null) name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        // The millisecond prefix keeps repeated copies of one name apart, e.g. photo.jpg is saved
        // as the current milliseconds, an underscore, then photo.jpg.
        File out = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            // On any read or write error the partial copy is deleted and null is returned.
            out.delete();
            return null;
        }
    }
}
