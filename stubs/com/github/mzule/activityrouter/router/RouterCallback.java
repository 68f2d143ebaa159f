// Stand-in for ActivityRouter (mzule) RouterCallback: hooks around Routers.open.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public interface RouterCallback {
    void notFound(Context context, Uri uri);

    /** @return true when the link is handled here and must not be routed. */
    boolean beforeOpen(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    void error(Context context, Uri uri, Throwable e);
}
