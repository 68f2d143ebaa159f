/*
 * Clamps the height spec before ScrollView measures, so the view is as tall as its content but
 * never taller than maxHeight.
 */
package com.ch999.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that grows with its content up to maxHeight pixels (0: no limit). */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) { super(context); }

    public MaxHeightScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Remeasures so that a new cap takes effect at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // For example, if the parent offers exactly 800 and maxHeight is 500, the spec becomes
            // AT_MOST 500, and content of 300 gives 300; with no parent limit, maxHeight alone
            // caps the height.
            int limit = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
