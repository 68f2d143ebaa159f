/*
 * Subclasses the library view, adding only an overload that unwraps the gallery's ImageSource.
 */
package com.ch999.myimagegallery.view.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gallery's zoomable view for large stills: the served subsampling-scale-image-view, taking
 * the gallery's own ImageSource.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImageSource imageSource) {
        // The field's type is the library's source, so this calls the library's setImage, not
        // itself.
        setImage(imageSource.source);
    }

    /**
     * Gives callers the library's default listener under this class's name; it adds nothing.
     */
    public static class DefaultOnImageEventListener
            extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.DefaultOnImageEventListener {
    }
}
