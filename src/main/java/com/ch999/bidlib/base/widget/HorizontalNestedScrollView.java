/*
 * Intercepts touches like a NestedScrollView, except when a move has gone past the touch slop and
 * is more horizontal than vertical. In that case it declines, so the child keeps the gesture. The
 * point recorded on ACTION_DOWN is the reference for every later move in that gesture.
 */
package com.ch999.bidlib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll view that leaves mostly horizontal drags to its children (the image pager and
 * its swipe-for-more footer on the auction detail page).
 */
public class HorizontalNestedScrollView extends NestedScrollView {
    private final int touchSlop;
    private float downX;
    private float downY;

    public HorizontalNestedScrollView(Context context) {
        this(context, null);
    }

    public HorizontalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is in display-scaled pixels and is the platform's threshold for telling a drag
        // from a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // Example: with a slop of 16, dx 30 and dy 10 returns false and the child keeps the
            // gesture, while dx 30 and dy 40 falls through to vertical scrolling.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        // Down events and vertical-leaning moves use the parent's rules, which may start a
        // vertical scroll.
        return super.onInterceptTouchEvent(ev);
    }
}
