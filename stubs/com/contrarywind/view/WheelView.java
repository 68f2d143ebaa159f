/* Stand-in for WheelView of Android-PickerView (com.contrarywind.view). */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: dragging or flinging scrolls it, it settles on the item nearest
 * the middle, which is drawn in the centre colour between two divider lines, and reports it.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final GestureDetector mGesture;
    private List<String> mItems = new ArrayList<>();
    private int mCurrent;
    private float mOffset; // pixels the wheel is dragged past the current item
    private boolean mCyclic;
    private float mTextSize;
    private float mLineSpacing = 2f;
    private int mColorCenter = 0xFF2A2A2A, mColorOut = 0xFFA8A8A8, mDividerColor = 0xFFD5D5D5;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        mScroller = new OverScroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                mScroller.fling(0, 0, 0, (int) -vy, 0, 0, -100000, 100000);
                mLastFlingY = 0;
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private int mLastFlingY;

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<>() : items;
        mCurrent = Math.max(0, Math.min(mCurrent, mItems.size() - 1));
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setTextSize(float sp) {
        mTextSize = sp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mColorCenter = color;
    }

    public void setTextColorOut(int color) {
        mColorOut = color;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mTextSize * mLineSpacing;
    }

    private void scrollBy(float dy) {
        int n = mItems.size();
        if (n == 0) return;
        mOffset += dy;
        float h = itemHeight();
        while (mOffset >= h / 2 && (mCyclic || mCurrent < n - 1)) {
            mOffset -= h;
            mCurrent = (mCurrent + 1) % n;
        }
        while (mOffset <= -h / 2 && (mCyclic || mCurrent > 0)) {
            mOffset += h;
            mCurrent = (mCurrent - 1 + n) % n;
        }
        if (!mCyclic) {
            if (mCurrent == n - 1) mOffset = Math.min(mOffset, 0);
            if (mCurrent == 0) mOffset = Math.max(mOffset, 0);
        }
        invalidate();
    }

    private void settle() {
        mOffset = 0;
        invalidate();
        // In this stub the listener is called at once, unlike Android-PickerView's WheelView,
        // which posts the call to run about 200 ms after the wheel stops.
        if (mListener != null && !mItems.isEmpty()) mListener.onItemSelected(mCurrent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGesture.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && mScroller.isFinished()) {
            settle();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollBy(y - mLastFlingY);
            mLastFlingY = y;
            if (mScroller.isFinished()) settle(); else postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float max = 0;
        for (String s : mItems) max = Math.max(max, mPaint.measureText(s));
        setMeasuredDimension(resolveSize((int) max + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mItems.size();
        if (n == 0) return;
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f;
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = (int) (getHeight() / h / 2) + 1;
        // In this stub the items are drawn flat in even rows, unlike Android-PickerView's
        // WheelView, which scales and offsets them so they look like the face of a curved wheel.
        for (int k = -half; k <= half; k++) {
            int index = mCurrent + k;
            if (mCyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = cy + k * h - mOffset;
            mPaint.setColor(Math.abs(y - cy) < h / 2 ? mColorCenter : mColorOut);
            canvas.drawText(mItems.get(index), cx, y + baseline, mPaint);
        }
        if (mDividerColor != Color.TRANSPARENT) {
            mPaint.setColor(mDividerColor);
            canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, mPaint);
            canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, mPaint);
        }
    }
}
