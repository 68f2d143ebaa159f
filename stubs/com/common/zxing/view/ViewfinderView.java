/* Stand-in for ViewfinderView (com.common.zxing.view). */
package com.common.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner overlay: dims everything outside a centred square frame, marks the frame's corners
 * and sweeps a laser line down the frame while it is redrawn.
 */
public class ViewfinderView extends View {
    private static final long FRAME_DELAY = 16L;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLaser;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The frame codes are read from: a square of 3/5 of the width, centred. */
    public Rect getFramingRect() {
        int size = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    /** Starts (again) drawing the frame and its laser line. */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        int w = getWidth(), h = getHeight();
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, w, h, mPaint);
        float d = getResources().getDisplayMetrics().density;
        int len = (int) (16 * d), thick = (int) (3 * d);
        mPaint.setColor(0xFF00C853);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, mPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, mPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, mPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, mPaint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, mPaint);
        if (frame.height() > 0) {
            mLaser = (mLaser + (int) (2 * d)) % frame.height();
            canvas.drawRect(frame.left + thick, frame.top + mLaser, frame.right - thick, frame.top + mLaser + d * 2, mPaint);
            postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
