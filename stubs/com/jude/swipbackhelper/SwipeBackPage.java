/* Stand-in for SwipeBackHelper (com.jude.swipbackhelper). */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * The swipe-back of one activity: a drag that starts within the edge width of the left side
 * slides the page right; released past the sensitivity share of the width (or flung) the
 * activity finishes, otherwise the page slides back. While sliding, the previous page (when
 * relate is on) would follow by the relate offset; that page is another window here, so only the
 * settings are kept.
 */
public class SwipeBackPage {
    private final Activity mActivity;
    private boolean mEnable = true;
    private float mSensitivity = 0.5f;
    private int mEdge;
    private boolean mRelateEnable;
    /**
     * Defaults to 0 px here, while SwipeBackHelper's relate offset defaults to 500 px.
     */
    private int mRelateOffset;
    private SwipeLayout mLayout;

    SwipeBackPage(Activity activity) {
        mActivity = activity;
        mEdge = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        mSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        mRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdge(int px) {
        mEdge = px;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int px) {
        mRelateOffset = px;
        return this;
    }

    /** Puts the swipe layout between the window's decor and its content. */
    void attach() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        if (mLayout != null || decor.getChildCount() == 0) return;
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mLayout = new SwipeLayout(mActivity);
        mLayout.addView(content);
        decor.addView(mLayout, new ViewGroup.LayoutParams(-1, -1));
    }

    private class SwipeLayout extends FrameLayout {
        private final ViewDragHelper mHelper;

        SwipeLayout(Activity activity) {
            super(activity);
            mHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return false;
                }

                @Override
                public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    if (mEnable && getChildCount() > 0) mHelper.captureChildView(getChildAt(0), pointerId);
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getWidth();
                }

                @Override
                public void onViewReleased(View child, float xvel, float yvel) {
                    // Here the sensitivity is the share of the width past which a release closes
                    // the page. At the default 0.5 on a 1080 px layout, that is past 540 px. In
                    // SwipeBackHelper, setSwipeSensitivity only tunes how readily the drag is
                    // picked up, and a separate close percent sets this threshold.
                    boolean close = xvel > mHelper.getMinVelocity() * 4 || child.getLeft() > getWidth() * mSensitivity;
                    mHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                    invalidate();
                }

                @Override
                public void onViewPositionChanged(View changed, int left, int top, int dx, int dy) {
                    if (left >= getWidth() && !mActivity.isFinishing()) {
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, 0);
                    }
                }
            });
            mHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mEnable) return false;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() > mEdge) return false;
            return mHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!mEnable) return super.onTouchEvent(event);
            mHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (mHelper.continueSettling(true)) postInvalidateOnAnimation();
        }
    }
}
