/* Stand-in for the Android support library class the served SmartRefreshLayout 2.x (built against it) links to:
   ClassicsHeader asks whether its context is one to read the fragments' refresh time. No activity of this app
   (AndroidX) is one, so the header keeps its time in its own preferences. */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
    /**
     * Null here, unlike the library's real manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
