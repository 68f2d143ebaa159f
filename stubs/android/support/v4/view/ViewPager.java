/* Stand-in for the Android support library class the served SmartRefreshLayout 2.x (built against it) links to; it hands on to the AndroidX one. */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    /**
     * Lacks the library's (Context, AttributeSet) constructor.
     */
    public ViewPager(Context context) {
        super(context);
    }
}
