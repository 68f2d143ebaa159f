/* Stand-in for RCImageView of RCLayout (com.gcssloop.widget). */
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded (or circular) corners. */
public class RCImageView extends AppCompatImageView {
    private final RCHelper mHelper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RCHelper(this, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        mHelper.clip(this, canvas);
        super.onDraw(canvas);
        canvas.restore();
    }
}
