/* Stand-in for SwipeBackHelper (com.jude.swipbackhelper). */
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Keeps one SwipeBackPage per living activity, from onCreate to onDestroy. */
public class SwipeBackHelper {
    /**
     * Pages sit in an unordered map here, whereas the library keeps them on a stack in creation
     * order so a page can reach the one below it.
     */
    private static final Map<Activity, SwipeBackPage> PAGES = new HashMap<>();

    public static void onCreate(Activity activity) {
        if (!PAGES.containsKey(activity)) PAGES.put(activity, new SwipeBackPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        return page;
    }

    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }
}
