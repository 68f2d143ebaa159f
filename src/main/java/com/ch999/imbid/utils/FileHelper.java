/*
 * Measures the bytes of a file the chat sends, from a local path or from a content uri.
 * Directories are summed recursively, and anything unreadable counts as 0 rather than raising an
 * error.
 */
package com.ch999.imbid.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

/** Sizes of the files the chat sends. */
public class FileHelper {
    /** The size in bytes of a file, or of everything under a directory; 0 when the path is empty or absent. */
    public static long calculateFileOrDirSize(String path) {
        if (path == null || path.isEmpty()) return 0;
        return sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        // Plain files and missing paths both land here, and File.length gives 0 for a path that
        // does not exist.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        // listFiles is null for an unreadable directory, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /** The size in bytes of the content behind a uri (a file path uri is measured on disk); 0 when unknown. */
    public static long getFileSize(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return calculateFileOrDirSize(uri.getPath());
        }
        // Other uris ask their provider for the SIZE column; a missing cursor or an empty result
        // falls through to 0.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }
}
