/* Stand-in for the Android support library class the served SmartRefreshLayout 2.x (built against it) links to; it hands on to the AndroidX one. */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Lacks the library's (Context, AttributeSet) constructor.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
