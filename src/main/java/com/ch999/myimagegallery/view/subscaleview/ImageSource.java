/*
 * Wraps the library's image source so gallery code builds one only through uri.
 */
package com.ch999.myimagegallery.view.subscaleview;

import android.net.Uri;

/**
 * Where the gallery's tiled view reads an image from; the served subsampling view's source does
 * the reading.
 */
public final class ImageSource {
    /**
     * Package-private so the gallery's SubsamplingScaleImageView can unwrap it.
     */
    final com.davemorrissey.labs.subscaleview.ImageSource source;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source) {
        this.source = source;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.uri(uri));
    }
}
