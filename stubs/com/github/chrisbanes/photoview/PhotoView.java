/* Stand-in for PhotoView 2 (com.github.chrisbanes.photoview), handing the work to the served PhotoView 1.2.4 (uk.co.senab.photoview). */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/** The zoomable image view; taps, zoom and the view-tap listener are 1.2.4's. */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
