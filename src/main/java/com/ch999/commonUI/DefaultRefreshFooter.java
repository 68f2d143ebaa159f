/*
 * A text view with centred gravity and no other behaviour; both constructors go through the same
 * path, so code and XML inflation both get the centred text.
 */
package com.ch999.commonUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The refresh footer placed in a SwipeToLoadLayout, which moves it with the pull.
 */
public class DefaultRefreshFooter extends AppCompatTextView {
    public DefaultRefreshFooter(Context context) {
        this(context, null);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
