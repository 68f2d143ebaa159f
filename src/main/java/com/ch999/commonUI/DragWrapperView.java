/*
 * Intercepts every touch while dragging is enabled and a child exists. onTouchEvent then accepts
 * only a down that lands on the handle's current position, and moves the handle with translationX,
 * clamped between 0 and the end of the track. downX and startOffset fix each gesture's reference
 * point, and dragging ties move and up events to an accepted down. The layout position never
 * changes.
 */
package com.ch999.commonUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A track whose first child is a handle the user drags horizontally. The callback gets the start,
 * each new offset of the handle (pixels from the left) and the release. While disabled the handle
 * does not move; reset() puts it back to the start.
 */
public class DragWrapperView extends FrameLayout {
    public interface DragProgressCallback {
        void onProgress(int progress);

        void onStartDrag();

        void onStopDrag();
    }

    private DragProgressCallback callback;
    /**
     * Checked on every event; if it is turned off mid-drag, later moves and the up return false,
     * and onStopDrag is not called for that gesture.
     */
    private boolean dragEnable = true;
    private boolean dragging;
    private float downX;
    private int startOffset;

    public DragWrapperView(Context context) { super(context); }

    public DragWrapperView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDragProgressCallback(DragProgressCallback callback) { this.callback = callback; }

    public void setDragEnable(boolean enable) { dragEnable = enable; }

    /**
     * Only the first child is the handle; any other children play no part in dragging.
     */
    private View handle() { return getChildCount() > 0 ? getChildAt(0) : null; }

    public void reset() {
        View h = handle();
        // Moves the handle back without calling any callback.
        if (h != null) h.setTranslationX(0);
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because even down events are intercepted, children receive no touches while dragging is
        // enabled.
        return dragEnable && handle() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View h = handle();
        if (!dragEnable || h == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Hit test against the handle's visible bounds, which are the layout edges plus
                // the current translation; for example, a handle laid out at 0..100 and translated
                // by 50 accepts x from 50 to 150.
                if (ev.getX() < h.getLeft() + h.getTranslationX() || ev.getX() > h.getRight() + h.getTranslationX()) return false;
                dragging = true;
                downX = ev.getX();
                // The translation at the start of this drag, so a second drag continues from where
                // the first one ended.
                startOffset = (int) h.getTranslationX();
                if (callback != null) callback.onStartDrag();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // The largest translation puts the handle's right edge at the track's inner right
                // edge; for example, width 600, right padding 10 and handle right 100 give 490.
                int max = Math.max(0, getWidth() - getPaddingRight() - h.getRight());
                // Start offset plus finger travel, clamped to 0..max; for example, start 100 plus
                // 450 of travel with a max of 490 gives 490.
                int offset = (int) Math.max(0, Math.min(max, startOffset + ev.getX() - downX));
                // The progress callback fires only when the whole-pixel offset actually changes.
                if (offset != (int) h.getTranslationX()) {
                    h.setTranslationX(offset);
                    if (callback != null) callback.onProgress(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (callback != null) callback.onStopDrag();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a drag is in
                // progress.
                return dragging;
        }
    }
}
