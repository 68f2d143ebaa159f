/* Stand-in for the Android support library class the served SmartRefreshLayout 2.x (built against it) links to; it hands on to the AndroidX one. */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
