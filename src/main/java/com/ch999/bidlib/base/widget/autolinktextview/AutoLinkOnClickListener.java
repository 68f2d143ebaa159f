/*
 * Callback given the mode whose pattern matched and the exact substring that was tapped.
 */
package com.ch999.bidlib.base.widget.autolinktextview;

/** Told which link of an AutoLinkTextView was tapped. */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String autoLinkText);
}
