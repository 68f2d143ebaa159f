/*
 * Wraps both of ViewPager's touch entry points in the same catch, so the pager's own paging logic
 * runs untouched for every well-formed event.
 */
package com.ch999.myimagegallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager. Zoomable pages hand multi-touch events on to the pager with pointer
 * indexes it no longer tracks; such an event is dropped instead of crashing the pager.
 */
public class ImageOriginPager extends ViewPager {
    public ImageOriginPager(Context context) {
        super(context);
    }

    public ImageOriginPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the gesture with the child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as unconsumed; the pager's later events go through
            // the same guard.
            return false;
        }
    }
}
