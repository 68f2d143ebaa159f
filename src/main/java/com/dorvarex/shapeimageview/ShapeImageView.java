/*
 * Passes each constructor straight to AppCompatImageView and adds no drawing of its own; the
 * two-argument constructor is the one layout inflation calls.
 */
package com.dorvarex.shapeimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the product and image-wall cells. The layouts and callers use it as a plain image
 * view and set no shape on it.
 */
public class ShapeImageView extends AppCompatImageView {
    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
