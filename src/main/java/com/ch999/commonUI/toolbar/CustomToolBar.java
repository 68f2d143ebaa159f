package com.ch999.commonUI.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ch999.baseres.R;

/**
 * A title bar: an image button on the left, a centred title, a text and an image button on the
 * right, and optionally a custom right view inflated from ctb_rightCustomView. The left button
 * finishes the activity unless the caller sets its own listener.
 */
public class CustomToolBar extends RelativeLayout {
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private View rightCustomView;

    public CustomToolBar(Context context) { this(context, null); }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        int pad = ScreenUtils.dp2px(context, 12);
        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setPadding(pad, 0, pad, 0);
        int left = a.getResourceId(R.styleable.CustomToolBar_ctb_leftImage, 0);
        if (left != 0) leftImageButton.setImageResource(left);
        else leftImageButton.setImageResource(android.R.drawable.ic_menu_revert);
        leftImageButton.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) ((android.app.Activity) getContext()).finish();
        });
        LayoutParams lpLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpLeft.addRule(ALIGN_PARENT_START);
        addView(leftImageButton, lpLeft);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine(true);
        centerTextView.setText(a.getString(R.styleable.CustomToolBar_ctb_centerText));
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerTextView, lpCenter);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(0, 0, pad, 0);
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(Color.BLACK);
        rightTextView.setText(a.getString(R.styleable.CustomToolBar_ctb_rightText));
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        int rightImg = a.getResourceId(R.styleable.CustomToolBar_ctb_rightImage, 0);
        if (rightImg != 0) rightImageButton.setImageResource(rightImg);
        else rightImageButton.setVisibility(GONE);
        right.addView(rightTextView);
        right.addView(rightImageButton);
        int custom = a.getResourceId(R.styleable.CustomToolBar_ctb_rightCustomView, 0);
        if (custom != 0) {
            rightCustomView = LayoutInflater.from(context).inflate(custom, right, false);
            right.addView(rightCustomView);
        }
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpRight.addRule(ALIGN_PARENT_END);
        addView(right, lpRight);
        a.recycle();
        if (getMinimumHeight() == 0) setMinimumHeight(ScreenUtils.dp2px(context, 48));
    }

    /** A title bar's height when the layout gives no exact one (its children fill or centre in it). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ImageButton getLeftImageButton() { return leftImageButton; }

    public TextView getCenterTextView() { return centerTextView; }

    public TextView getRightTextView() { return rightTextView; }

    public ImageButton getRightImageButton() { return rightImageButton; }

    /** The view inflated from ctb_rightCustomView, or null without one. */
    public View getRightCustomView() { return rightCustomView; }

    public void setCenterTitle(String title) { centerTextView.setText(title); }

    public void setTitle(String title) { centerTextView.setText(title); }
}
