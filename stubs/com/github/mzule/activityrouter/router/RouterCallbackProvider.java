// Stand-in for ActivityRouter (mzule) RouterCallbackProvider: the Application gives the global callback.
package com.github.mzule.activityrouter.router;

public interface RouterCallbackProvider {
    RouterCallback provideRouterCallback();
}
