/* Stand-in for RCRelativeLayout of RCLayout (com.gcssloop.widget). */
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose background and children are clipped to rounded corners. */
public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper mHelper;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RCHelper(this, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        mHelper.clip(this, canvas);
        super.draw(canvas);
        canvas.restore();
    }
}
