/* Stand-in for ShadowLayout (com.dd). */
package com.dd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Draws a soft rounded shadow behind its content, inside padding it adds for the shadow. */
public class ShadowLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius, mCorner, mDy;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    /**
     * Shadow radius, corner, offset and colours are fixed here, and the sl_cornerRadius,
     * sl_shadowRadius, sl_shadowColor, sl_dx and sl_dy attributes are not read. ShadowLayout takes
     * them from those attributes.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mRadius = 4 * d;
        mCorner = 4 * d;
        mDy = 1 * d;
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setShadowLayer(mRadius, 0, mDy, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) (mRadius + mDy);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, mCorner, mCorner, mPaint);
        super.onDraw(canvas);
    }
}
