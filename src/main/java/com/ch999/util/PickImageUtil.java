/*
 * startCamera creates an empty gallery entry and asks the camera app to fill it; handleResult,
 * called from onActivityResult, returns that entry or removes it. The pending Uri lives in static
 * fields, so one capture is pending at a time.
 */
package com.ch999.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Takes a photo with the camera app into a new MediaStore entry; request code 100. */
public class PickImageUtil {
    public static final int REQUEST_CAMERA = 100;
    private static Uri sPhotoUri;
    private static Context sAppContext;

    public static void startCamera(Activity activity) {
        sAppContext = activity.getApplicationContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The insert can return null; the camera then gets no output Uri, and handleResult falls
        // back to the result intent's data.
        sPhotoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, sPhotoUri);
        // The grants let the camera app write into the entry this app created.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The photo's Uri after a successful capture, else null (a cancelled capture's entry is removed). */
    public static Uri handleResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests leave the pending Uri untouched.
        if (requestCode != REQUEST_CAMERA) return null;
        Uri uri = sPhotoUri;
        // Cleared first so each capture result is used once.
        sPhotoUri = null;
        if (resultCode != Activity.RESULT_OK) {
            if (uri != null && sAppContext != null) sAppContext.getContentResolver().delete(uri, null, null);
            return null;
        }
        if (uri == null && data != null) uri = data.getData();
        return uri;
    }
}
