/* Stand-in for the Android support library class that ClassicsHeader (SmartRefreshLayout 2.x) links to; see FragmentActivity. */
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<?> getFragments();
}
