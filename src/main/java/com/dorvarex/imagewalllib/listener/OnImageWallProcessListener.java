/*
 * Receives each compressed image Uri that ImageWall hands out for upload.
 */
package com.dorvarex.imagewalllib.listener;

import android.net.Uri;

public interface OnImageWallProcessListener {
    void upDateUri(Uri uri);
}
