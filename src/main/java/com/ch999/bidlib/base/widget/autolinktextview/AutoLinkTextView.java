/*
 * Overrides setText so that text set after modes are added is scanned with each mode's pattern,
 * and every match gets its own ClickableSpan. Modes have to be added before the text is set,
 * because spans are built only inside setText. The colour and the listener are read when a link is
 * drawn and when it is tapped, so later changes to them still take effect.
 */
package com.ch999.bidlib.base.widget.autolinktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A text view whose text, as it is set, gets the parts matching the added modes (phone numbers)
 * coloured and clickable; a tap reports the mode and the matched text to the listener.
 */
public class AutoLinkTextView extends AppCompatTextView {
    /**
     * Keeps insertion order with no duplicates; while it is empty, setText passes text through
     * unchanged.
     */
    private final List<AutoLinkMode> modes = new ArrayList<>();
    private AutoLinkOnClickListener listener;
    /**
     * Link colour used until setPhoneModeColor is called.
     */
    private int phoneModeColor = Color.BLUE;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            // Adding a mode a second time is ignored, so its matches are never spanned twice.
            if (!modes.contains(mode)) modes.add(mode);
        }
    }

    public void setPhoneModeColor(int color) {
        phoneModeColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the super constructor before the fields exist.
        if (modes == null || modes.isEmpty() || text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : modes) {
            Matcher matcher = mode.pattern.matcher(text);
            // Each match gets its own span; for example, text containing two phone numbers yields
            // two separate clickable ranges.
            while (matcher.find()) {
                // The matched text and the mode are captured per span, so each tap reports its own
                // number rather than the last one found.
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) listener.onAutoLinkTextClick(mode, matched);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(phoneModeColor);
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // TextView.setMovementMethod sets the text again, so it is set only once
        if (!(getMovementMethod() instanceof LinkMovementMethod)) setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE type is used regardless of the caller's type, so the stored text keeps the
        // spans, and LinkMovementMethod sends taps on them to onClick.
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
