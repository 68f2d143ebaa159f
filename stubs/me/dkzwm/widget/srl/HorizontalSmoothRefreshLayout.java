/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl). */
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;

/** SmoothRefreshLayout pulled sideways: past the left edge to refresh, past the right to load more. */
public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {
    public HorizontalSmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
