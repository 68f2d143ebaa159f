/* Stand-in for BubbleView (com.cpiz.android.bubbleview). */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {
    private final BubbleDrawer mDrawer = new BubbleDrawer(this);

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to LinearLayout, so a bb_arrowDirection set in XML has no
     * effect. BubbleView reads that attribute in the constructor.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        mDrawer.setDirection(this, direction);
    }

    @Override
    public void setArrowPosition(float position) {
        mDrawer.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mDrawer.draw(this, canvas);
        super.onDraw(canvas);
    }
}
