/*
 * Each constant carries the regex that AutoLinkTextView runs over new text; only phone numbers are
 * supported, matched with the platform's Patterns.PHONE.
 */
package com.ch999.bidlib.base.widget.autolinktextview;

import android.util.Patterns;

import java.util.regex.Pattern;

/** Kinds of text AutoLinkTextView makes clickable, each with the pattern that finds it. */
public enum AutoLinkMode {
    MODE_PHONE(Patterns.PHONE);

    /**
     * Package-private, so it is read only by the matching code in AutoLinkTextView.
     */
    final Pattern pattern;

    AutoLinkMode(Pattern pattern) {
        this.pattern = pattern;
    }
}
