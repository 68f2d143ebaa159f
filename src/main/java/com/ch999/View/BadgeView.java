/*
 * A badge that hides itself when its text is blank or zero. Every setText goes through the
 * override, which sets visibility before it sets the text. setTargetView moves the badge into a
 * FrameLayout over the target, where the top-end gravity set at construction places it.
 */
package com.ch999.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/** A red count bubble laid over the top-right corner of a target view. */
public class BadgeView extends AppCompatTextView {
    private boolean hideOnNull = true;

    public BadgeView(Context context) { this(context, null); }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int p = dp(5), q = dp(1);
        setPadding(p, q, p, q);
        setBackground(8, Color.RED);
        // Field initialisers run after the superclass constructor, so any setText that constructor
        // made saw hideOnNull as false; this call applies the real rule.
        setText(getText());
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: for example, 5 dp at density 2.75 is 13.75 + 0.5, cut down
        // to 14.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A rounded background of the given corner radius (dp) and colour. */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(dipRadius));
        d.setColor(badgeColor);
        setBackground(d);
    }

    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Blank means null, only whitespace, or "0" after trimming; " 0 " hides the badge too,
        // while "00" and "-1" stay visible.
        boolean empty = text == null || text.toString().trim().isEmpty() || "0".equals(text.toString().trim());
        setVisibility(hideOnNull && empty ? View.GONE : View.VISIBLE);
        super.setText(text, type);
    }

    /** Shows the count, "99+" above 99; 0 hides the badge when hide-on-null is set. */
    public void setBadgeCount(int count) {
        // Counts above 99 are capped, so 150 shows "99+"; negative counts are shown as they are.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /** Wraps the target in a FrameLayout (in its place) and lays the badge on top of it. */
    public void setTargetView(View target) {
        // Detaching first keeps the badge on one target at a time; a null target only detaches it.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (target == null) return;
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // The holder takes the target's index and layout params, so the parent lays it out
            // where the target was.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            group.removeView(target);
            FrameLayout holder = new FrameLayout(getContext());
            group.addView(holder, index, lp);
            holder.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.addView(this);
        }
    }
}
