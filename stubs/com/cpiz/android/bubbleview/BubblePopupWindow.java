/* Stand-in for BubbleView (com.cpiz.android.bubbleview). */
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup holding a bubble view, placed so that the bubble's arrow points at an anchor view. */
public class BubblePopupWindow extends PopupWindow {
    private final BubbleStyle mBubble;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBubble = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
    }

    /** Dismisses on any touch inside the popup. */
    public void setCancelOnTouch(boolean cancel) {
        getContentView().setOnTouchListener(cancel ? (v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP) v.post(this::dismiss);
            return false;
        } : null);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
    }

    /** Shows the bubble on the side of the anchor the arrow direction names, arrow centred on the anchor. */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        mBubble.setArrowDirection(direction);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int x, y;
        switch (direction) {
            case Up: x = at[0] + anchor.getWidth() / 2 - w / 2; y = at[1] + anchor.getHeight(); break;
            case Left: x = at[0] + anchor.getWidth(); y = at[1] + anchor.getHeight() / 2 - h / 2; break;
            case Right: x = at[0] - w; y = at[1] + anchor.getHeight() / 2 - h / 2; break;
            default: x = at[0] + anchor.getWidth() / 2 - w / 2; y = at[1] - h; break;
        }
        int screen = anchor.getResources().getDisplayMetrics().widthPixels;
        int clampedX = Math.max(0, Math.min(x, screen - w));
        boolean vertical = direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down;
        mBubble.setArrowPosition(vertical ? at[0] + anchor.getWidth() / 2f - clampedX : -1);
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, clampedX, Math.max(0, y));
    }
}
