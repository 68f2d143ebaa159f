/* Stand-in for RCLayout (com.gcssloop.widget): the rounded clip its views share. */
package com.gcssloop.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips a view's drawing to a rounded rectangle (app:round_corner) or to a circle
 * (app:round_as_circle); the attributes are in res/values/attrs_stubs.xml.
 */
class RCHelper {
    private final Path mPath = new Path();
    private float mRadius;
    private boolean mCircle;

    /**
     * Only a single radius for all four corners and the circle flag are read here. RCLayout also
     * reads per-corner radii and stroke attributes.
     */
    RCHelper(View view, AttributeSet attrs) {
        String pkg = view.getContext().getPackageName();
        int corner = view.getResources().getIdentifier("round_corner", "attr", pkg);
        int circle = view.getResources().getIdentifier("round_as_circle", "attr", pkg);
        if (attrs != null && corner != 0 && circle != 0) {
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{corner, circle});
            mRadius = a.getDimension(0, 0);
            mCircle = a.getBoolean(1, false);
            a.recycle();
        }
    }

    void clip(View view, Canvas canvas) {
        float w = view.getWidth(), h = view.getHeight();
        if (!mCircle && mRadius <= 0) return;
        mPath.reset();
        if (mCircle) mPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        else mPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
    }
}
