/* Stand-in for LoadingLayout (com.example.ricky.loadinglayout). */
package com.example.ricky.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a page's content and shows one layer at a time: 0 loading, 1 empty, 2 error,
 * 3 no network, 4 the content itself. The state layers take their images and texts from
 * LoadingLayoutConfig; tapping the error or no-network layer calls the repeat listener.
 */
public class LoadingLayout extends FrameLayout {
    private static final int CONTENT = 4;
    private final View[] mLayers = new View[4];
    private final ImageView[] mImages = new ImageView[4];
    private final TextView[] mTexts = new TextView[4];
    private LoadingLayoutConfig.IOnLoadingRepeat mRepeat;
    private int mLayer = CONTENT;
    private boolean mPrepared;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the state layers above the content (done on first use if not called). */
    public void prepare() {
        if (mPrepared) return;
        mPrepared = true;
        LoadingLayoutConfig c = LoadingLayoutConfig.getInstance();
        if (c.loadingGifId != 0) {
            ImageView loading = new ImageView(getContext());
            loading.setImageResource(c.loadingGifId);
            mLayers[0] = centered(loading);
        } else {
            mLayers[0] = centered(new ProgressBar(getContext()));
        }
        mLayers[1] = state(1, c.emptyImageResId, c.emptyDescription, null);
        mLayers[2] = state(2, c.errorImageResId, c.errorDescription, c.errorRepeat);
        mLayers[3] = state(3, c.noNetworkImageResId, c.noNetworkDescription, c.noNetworkRepeat);
        mLayers[2].setOnClickListener(v -> {
            if (mRepeat != null) mRepeat.onErrorRepeat();
        });
        mLayers[3].setOnClickListener(v -> {
            if (mRepeat != null) mRepeat.onNoNetworkRepeat();
        });
        for (View layer : mLayers) addView(layer, new LayoutParams(-1, -1));
        show();
    }

    private View centered(View view) {
        FrameLayout box = new FrameLayout(getContext());
        box.addView(view, new LayoutParams(-2, -2, Gravity.CENTER));
        box.setClickable(true);
        return box;
    }

    private View state(int layer, int imageRes, String text, String repeat) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setClickable(true);
        ImageView image = new ImageView(getContext());
        if (imageRes != 0) image.setImageResource(imageRes);
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(repeat == null || repeat.isEmpty() ? text : text + "\n" + repeat);
        column.addView(image, new LinearLayout.LayoutParams(-2, -2));
        column.addView(tv, new LinearLayout.LayoutParams(-2, -2));
        mImages[layer] = image;
        mTexts[layer] = tv;
        return column;
    }

    /**
     * Sizes the image of a state layer (1 empty, 2 error, 3 no network) and styles its text:
     * colour, size in sp, and its distance from the image in px; that layer is shown.
     */
    public void setImgSize(int layer, int width, int height, String textColor, int textSizeSp, int textMarginTop) {
        prepare();
        if (layer < 1 || layer > 3) return;
        mImages[layer].setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mTexts[layer].setTextColor(Color.parseColor(textColor));
        mTexts[layer].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.topMargin = textMarginTop;
        mTexts[layer].setLayoutParams(lp);
        setDisplayViewLayer(layer);
    }

    public void setOnLoadingRepeatListener(LoadingLayoutConfig.IOnLoadingRepeat listener) {
        mRepeat = listener;
    }

    public void setDisplayViewLayer(int layer) {
        prepare();
        mLayer = layer;
        show();
    }

    /** Shows a state layer with its own text (and second line, if any) and image (if > 0). */
    public void setDisplayViewLayer(int layer, String text, String subText, int imageRes) {
        prepare();
        if (layer >= 1 && layer <= 3) {
            mTexts[layer].setText(subText == null || subText.isEmpty() ? text : text + "\n" + subText);
            if (imageRes > 0) mImages[layer].setImageResource(imageRes);
        }
        setDisplayViewLayer(layer);
    }

    public int getDisplayViewLayer() {
        return mLayer;
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = java.util.Arrays.asList(mLayers).indexOf(child);
            child.setVisibility(index < 0 ? (mLayer == CONTENT ? VISIBLE : GONE) : (index == mLayer ? VISIBLE : GONE));
        }
    }
}
