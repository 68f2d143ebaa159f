/*
 * Builds a title bar entirely in code, with no layout file. The constructor adds three children to
 * the RelativeLayout: a clickable back row at the start, a centred main title, and a clickable
 * right row at the end. Both rows report clicks through the one listener, and the setters change
 * those children afterwards. onMeasure pins the height to the minimum height unless the parent
 * gives an exact one.
 */
package com.ch999.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A title bar: back icon and text on the left, the main title centred, a text or icon menu on the right. */
public class MDToolbar extends RelativeLayout {
    /**
     * Clicks are ignored while no listener is set; the listener is read at click time, so it may
     * be set at any point after construction.
     */
    public interface OnMenuClickListener {
        void onBackClick();

        void onRigthClick();
    }

    private final ImageView imgBack;
    private final TextView backTitle;
    private final TextView mainTitle;
    private final TextView rightTitle;
    private final ImageView rightIcon;
    private final LinearLayout rightArea;
    private OnMenuClickListener listener;

    public MDToolbar(Context context) { this(context, null); }

    public MDToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        LinearLayout back = new LinearLayout(context);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(pad, 0, pad, 0);
        imgBack = new ImageView(context);
        // Default back icon, which setBackIcon replaces.
        imgBack.setImageResource(android.R.drawable.ic_menu_revert);
        backTitle = text(context, 14);
        back.addView(imgBack, new LinearLayout.LayoutParams(dp(20), dp(20)));
        back.addView(backTitle);
        back.setOnClickListener(v -> { if (listener != null) listener.onBackClick(); });
        LayoutParams lpBack = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpBack.addRule(ALIGN_PARENT_START);
        addView(back, lpBack);

        mainTitle = text(context, 17);
        // The width is capped at three fifths of the screen, for example 648 px on a 1080 px
        // screen, and the text stays on one line.
        mainTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        LayoutParams lpMain = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpMain.addRule(CENTER_IN_PARENT);
        addView(mainTitle, lpMain);

        rightArea = new LinearLayout(context);
        rightArea.setGravity(Gravity.CENTER_VERTICAL);
        rightArea.setPadding(pad, 0, pad, 0);
        rightTitle = text(context, 14);
        rightIcon = new ImageView(context);
        // Hidden until setRightIcon is called; the right title stays shown beside it.
        rightIcon.setVisibility(GONE);
        rightArea.addView(rightTitle);
        rightArea.addView(rightIcon, new LinearLayout.LayoutParams(dp(22), dp(22)));
        rightArea.setOnClickListener(v -> { if (listener != null) listener.onRigthClick(); });
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpRight.addRule(ALIGN_PARENT_END);
        addView(rightArea, lpRight);
        // 48 dp is used only when the attributes gave no minimum height.
        if (getMinimumHeight() == 0) setMinimumHeight(dp(48));
    }

    /** A title bar's height when the layout gives no exact one (its children fill or centre in it). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY, wrap_content included, becomes exactly the minimum height,
        // for example 48 dp, whatever the children need.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shared factory for the three titles: the given sp size, black, one line.
     */
    private TextView text(Context context, int sp) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.BLACK);
        t.setSingleLine(true);
        return t;
    }

    private int dp(float v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }

    /**
     * Returns the back icon view.
     */
    public ImageView getImgBackage() { return imgBack; }

    public void setOnMenuClickListener(OnMenuClickListener listener) { this.listener = listener; }

    public void setMainTitle(String title) { mainTitle.setText(title); }

    public void setMainTitleColor(int color) { mainTitle.setTextColor(color); }

    public void setBackTitle(String title) { backTitle.setText(title); }

    public void setBackTitleColor(int color) { backTitle.setTextColor(color); }

    /** The back icon with its size in pixels. */
    public void setBackIcon(int resId, int width, int height) {
        imgBack.setImageResource(resId);
        // These are the LinearLayout params given at construction; width and height are in pixels,
        // and requestLayout applies them.
        imgBack.getLayoutParams().width = width;
        imgBack.getLayoutParams().height = height;
        imgBack.requestLayout();
    }

    public void setRightTitle(String title) { rightTitle.setText(title); }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    /**
     * Hides or shows the whole right row, its click target included.
     */
    public void setRightVisibility(int visibility) { rightArea.setVisibility(visibility); }

    /**
     * Sets a plain colour background, replacing any earlier background.
     */
    public void setToolbarBackgroud(int color) { setBackgroundColor(color); }
}
