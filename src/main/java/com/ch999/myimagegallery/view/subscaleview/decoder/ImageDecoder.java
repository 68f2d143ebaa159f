/*
 * Contract for decoding a whole image at a Uri into one Bitmap; any failure is thrown to the
 * caller.
 */
package com.ch999.myimagegallery.view.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {

    Bitmap decode(Context context, Uri uri) throws Exception;
}
