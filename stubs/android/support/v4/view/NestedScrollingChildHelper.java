/* Stand-in for the Android support library class the served SmartRefreshLayout 2.x (built against it) links to; it hands on to the AndroidX one. */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
