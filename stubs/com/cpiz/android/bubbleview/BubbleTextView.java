/* Stand-in for BubbleView (com.cpiz.android.bubbleview). */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleTextView extends AppCompatTextView implements BubbleStyle {
    private final BubbleDrawer mDrawer = new BubbleDrawer(this);

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        // This stub passes attrs only to the text view, so a bb_arrowDirection set in XML has no
        // effect. BubbleView reads that attribute in the constructor.
        super(context, attrs);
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
