/*
 * Hands the download to MediaSaver as an image and turns the outcome into a toast.
 */
package com.ch999.util;

import android.content.Context;
import android.widget.Toast;

/** Saves a picture from the network into the gallery. */
public class ImageUtil {
    /** Downloads the image into the gallery and tells the user the outcome. */
    public static void downloadAndSaveImg(Context context, String url) {
        // The application context keeps the toast working after the calling screen has closed.
        MediaSaver.save(context, url, false, (uri, error) ->
                Toast.makeText(context.getApplicationContext(), error == null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show());
    }
}
