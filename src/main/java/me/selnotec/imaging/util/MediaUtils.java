/*
 * Creates MediaStore image entries and builds timestamped file names. createImageUri derives a
 * display name from the input path or from getCreateFileName, fills the MIME type and, on newer
 * platforms, the date taken and relative folder. It then inserts into the external volume when
 * storage is mounted and the internal one otherwise.
 */
package me.selnotec.imaging.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MediaUtils {


    public static final String MIME_TYPE_IMAGE = "image/jpeg";

    /**
     * Returns whatever ContentResolver.insert returns, which may be null when the insert fails.
     */
    public static Uri createImageUri(Context context, String inputPath, String mimeType) {
        Context application = context.getApplicationContext();
        Uri[] imageUri = {null};
        String state = Environment.getExternalStorageState();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ContentValues values = new ContentValues(3);
        if (TextUtils.isEmpty(inputPath)) {

            values.put(MediaStore.Images.Media.DISPLAY_NAME, MediaUtils.getCreateFileName("IMG_"));

        } else {

            // A path with no dot gets a generated "IMG_" name, the same as an empty path.
            if (inputPath.lastIndexOf(".")==-1){
                values.put(MediaStore.Images.Media.DISPLAY_NAME, MediaUtils.getCreateFileName("IMG_"));

            }else {
                // Only the extension is removed, so any folders stay in the name: "/a/b/pic.png"
                // becomes "/a/b/pic".
                String imageName=inputPath.substring(inputPath.lastIndexOf("."));

                values.put(MediaStore.Images.Media.DISPLAY_NAME, inputPath.replace(imageName,""));
            }


        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, timeStamp);
        }
        // Null, empty or "video..." MIME types are all stored as image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE,
                TextUtils.isEmpty(mimeType) || mimeType.startsWith("video") ? MediaUtils
                        .MIME_TYPE_IMAGE : mimeType);
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // RELATIVE_PATH exists only from Android Q, so older versions use the platform's
            // default folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //存储的地方则是 /sdcard/Pictures/oa
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures" + "/" + "oa");
            }
            imageUri[0] = application.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
        } else {
            imageUri[0] = application.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_INTERNAL), values);
        }
        return imageUri[0];
    }

    /**
     * The pattern ends at milliseconds, so two names made within the same millisecond with the
     * same prefix are equal.
     */
    public static String getCreateFileName(String prefix) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.getDefault());
        long millis = System.currentTimeMillis();
        return prefix + sdf.format(millis);
    }


}
