/*
 * Measures images without loading their pixels, so reading dimensions costs no bitmap memory.
 */
package com.ch999.imbid.pickerimage.utils;

import android.graphics.BitmapFactory;

public class BitmapUtil {
    /** Reads only the size of the image file at path: outWidth/outHeight, -1 when it cannot be decoded. */
    public static BitmapFactory.Options getBitmapWidthAndHight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns null, and the size is written into
        // options instead.
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
