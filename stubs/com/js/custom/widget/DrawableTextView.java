/* Stand-in for DrawableTextView (com.js.custom.widget). */
package com.js.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose left or right drawable stays next to the text: with a horizontally centred
 * gravity, drawable and text are centred together instead of the drawable sitting at the edge.
 */
public class DrawableTextView extends AppCompatTextView {
    private boolean mCentre;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] d = getCompoundDrawables();
        int gravity = getGravity();
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL && (d[0] == null) != (d[2] == null)) {
            // The text is laid out against the drawable's side, and the pair is shifted to the middle when drawn.
            mCentre = true;
            setGravity((gravity & Gravity.VERTICAL_GRAVITY_MASK) | (d[0] != null ? Gravity.LEFT : Gravity.RIGHT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();
        Drawable side = d[0] != null ? d[0] : d[2];
        if (!mCentre || side == null || getLayout() == null) {
            super.onDraw(canvas);
            return;
        }
        float textWidth = 0;
        for (int i = 0; i < getLineCount(); i++) textWidth = Math.max(textWidth, getLayout().getLineWidth(i));
        float group = textWidth + side.getBounds().width() + getCompoundDrawablePadding();
        float shift = Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - group) / 2);
        canvas.save();
        canvas.translate(d[0] != null ? shift : -shift, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
