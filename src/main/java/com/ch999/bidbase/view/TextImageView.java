/*
 * Wraps setCompoundDrawables so a drawable is shown at an explicit square size instead of its
 * intrinsic one.
 */
package com.ch999.bidbase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view showing a picture on one side of its text, drawn at a given square size.
 */
public class TextImageView extends AppCompatTextView {

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the drawable above the text, size x size pixels. */
    public void showTopDrawable(Drawable drawable, int size) {
        // Each call sets all four sides, so it also removes a drawable shown on any other side. A
        // null drawable clears them all.
        setCompoundDrawables(null, sized(drawable, size), null, null);
    }

    /** Shows the drawable right of the text, size x size pixels. */
    public void showRightDrawable(Drawable drawable, int size) {
        setCompoundDrawables(null, null, sized(drawable, size), null);
    }

    private static Drawable sized(Drawable drawable, int size) {
        // setCompoundDrawables draws by bounds, so they are set here on the drawable itself, and
        // every holder of that drawable sees them.
        if (drawable != null) drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
