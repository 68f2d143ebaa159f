/*
 * Passes a tap on the spanned text to the given View.OnClickListener, and on each redraw parses
 * its colour string into the text paint.
 */
package com.ch999.bidlib.base.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** A clickable stretch of text in the given colour, without underline. */
public class CustomerClickableSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    /**
     * Must be a string Color.parseColor accepts, such as "#999999"; otherwise updateDrawState
     * throws IllegalArgumentException when the text is drawn.
     */
    private final String color;

    public CustomerClickableSpan(View.OnClickListener listener, String color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener the text is still styled but does nothing on tap.
        if (listener != null) listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor(color));
        ds.setUnderlineText(false);
    }
}
