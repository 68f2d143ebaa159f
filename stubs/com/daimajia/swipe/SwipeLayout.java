/* Stand-in for SwipeLayout (com.daimajia.swipe). */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose top (last) child, the surface, is dragged sideways to uncover a bottom view on one
 * edge; released past half the bottom view's width it stays open, otherwise it closes. Without
 * addDrag, the first child is the bottom view on the right edge.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * This stub has only Left and Right. SwipeLayout's DragEdge also has Top and Bottom.
     */
    public enum DragEdge {Left, Right}

    public enum ShowMode {LayDown, PullOut}

    private final ViewDragHelper mDragHelper;
    private DragEdge mEdge = DragEdge.Right;
    private ShowMode mShowMode = ShowMode.PullOut;
    private View mBottom;
    private boolean mSwipeEnabled = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return mSwipeEnabled && child == surface() && bottom() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return bottom() == null ? 0 : bottom().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int range = bottom().getWidth();
                return mEdge == DragEdge.Left ? Math.max(0, Math.min(left, range)) : Math.max(-range, Math.min(left, 0));
            }

            @Override
            public void onViewPositionChanged(View changed, int left, int top, int dx, int dy) {
                layoutBottom(left);
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int range = bottom().getWidth();
                boolean open = Math.abs(child.getLeft()) > range / 2;
                int target = open ? (mEdge == DragEdge.Left ? range : -range) : 0;
                mDragHelper.settleCapturedViewAt(target, child.getTop());
                invalidate();
            }
        });
    }

    /**
     * Each call replaces the single edge and bottom view kept here, unlike SwipeLayout, which
     * keeps one bottom view per edge.
     */
    public void addDrag(DragEdge edge, View bottom) {
        mEdge = edge;
        mBottom = bottom;
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        if (mBottom != null && mBottom.getParent() == this) return mBottom;
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** Places the bottom view against the uncovered edge: beside the surface (PullOut) or fixed under it (LayDown). */
    private void layoutBottom(int surfaceLeft) {
        View b = bottom();
        if (b == null) return;
        int w = b.getMeasuredWidth(), top = getPaddingTop(), bottomY = top + b.getMeasuredHeight();
        int left;
        if (mEdge == DragEdge.Left) left = mShowMode == ShowMode.PullOut ? surfaceLeft - w : getPaddingLeft();
        else left = mShowMode == ShowMode.PullOut ? surfaceLeft + surface().getWidth() : getWidth() - getPaddingRight() - w;
        b.layout(left, top, left + w, bottomY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View s = surface();
        int offset = s == null ? 0 : s.getLeft() - getPaddingLeft();
        super.onLayout(changed, l, t, r, b);
        if (s != null && offset != 0) s.offsetLeftAndRight(offset);
        if (s != null) layoutBottom(s.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled) return super.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }
}
