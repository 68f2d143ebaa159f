/* Stand-in for the Android support library class the served SmartRefreshLayout 2.x (built against it) links to; it hands on to the AndroidX / Material one. */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Lacks the library's (Context, AttributeSet) constructor.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
