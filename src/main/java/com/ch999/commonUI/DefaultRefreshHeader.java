/*
 * Both constructors share one path, so instances built in code or inflated from XML both get
 * centred text and nothing else.
 */
package com.ch999.commonUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The refresh header placed in a SwipeToLoadLayout, which moves it with the pull.
 */
public class DefaultRefreshHeader extends AppCompatTextView {
    public DefaultRefreshHeader(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
