/*
 * Records finger strokes into one Path, which onDraw and getSignatureBitmap both paint with the
 * same paint, so the exported image matches the screen. onTouchEvent extends the path on each
 * event and remembers the previous point in lastX and lastY. empty becomes false after the first
 * completed stroke and returns to true only in clear().
 */
package com.ch999.bidlib.base.widget.signatureview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger: strokes are drawn as smoothed paths; the listener hears when a
 * stroke starts, when one ends (signed) and when the pad is cleared.
 */
public class SignaturePad extends View {
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /**
     * Holds every stroke since the last clear; each ACTION_DOWN starts a new subpath with moveTo
     * rather than joining the previous stroke.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSignedListener listener;
    /**
     * Stays true until an ACTION_UP completes a stroke; a stroke still in progress does not count.
     */
    private boolean empty = true;
    private float lastX, lastY;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 5dp converted to pixels, for example 15px at density 3.
        paint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
        if (listener != null) listener.onClear();
    }

    /** The signature on a white background, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        // A bitmap needs positive dimensions, so a pad that has not been laid out yet yields a 1x1
        // image instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ARGB_8888 starts transparent, so the white fill gives the exported image an opaque
        // background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad consumes nothing, so the touch goes to the views beneath it.
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                if (listener != null) listener.onStartSigning();
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint between the previous and current points, using the
                // previous point as the control; for example, moving from (0,0) to (10,4) ends
                // this segment at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Finishes the stroke at the exact lift point, covering the half step left by the
                // last midpoint curve.
                path.lineTo(x, y);
                empty = false;
                if (listener != null) listener.onSigned();
                break;
            default:
                // Other actions, such as ACTION_CANCEL or extra pointers, are not consumed and
                // leave lastX and lastY unchanged.
                return false;
        }
        // Saved after every handled action, so the next ACTION_MOVE curves from this point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
