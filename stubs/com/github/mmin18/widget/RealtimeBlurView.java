/* Stand-in for RealtimeBlurView (com.github.mmin18.widget). */
package com.github.mmin18.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows a blurred copy of what lies behind it: before each frame it draws the window's content
 * under its bounds into a bitmap shrunk by the blur radius, and draws that back stretched with
 * filtering (a cheap blur), under a light overlay.
 */
public class RealtimeBlurView extends View {
    private float mBlurRadius;
    private Bitmap mBitmap;
    private boolean mCapturing;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnPreDrawListener mPreDraw = () -> {
        capture();
        return true;
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads no attributes: realtimeBlurRadius, realtimeDownsampleFactor and
        // realtimeOverlayColor in XML have no effect, and the radius always starts at 10 dp.
        // RealtimeBlurView sets all three from those attributes.
        mBlurRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setBlurRadius(float radius) {
        mBlurRadius = radius;
        invalidate();
    }

    private View decor() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : getRootView();
    }

    private void capture() {
        View decor = decor();
        if (mCapturing || getWidth() == 0 || getHeight() == 0 || decor == null) return;
        float scale = 1f / Math.max(1f, mBlurRadius / 2);
        int w = Math.max(1, (int) (getWidth() * scale)), h = Math.max(1, (int) (getHeight() * scale));
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] mine = new int[2], theirs = new int[2];
        getLocationInWindow(mine);
        decor.getLocationInWindow(theirs);
        Canvas canvas = new Canvas(mBitmap);
        canvas.scale(scale, scale);
        canvas.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        mCapturing = true;
        try {
            decor.draw(canvas);
        } finally {
            mCapturing = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPreDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDraw);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) return; // not part of its own backdrop
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, null, new Rect(0, 0, getWidth(), getHeight()), mPaint);
        }
        // The overlay colour is fixed here. RealtimeBlurView takes it from realtimeOverlayColor
        // and lets it be changed with setOverlayColor.
        canvas.drawColor(0x22FFFFFF);
    }
}
