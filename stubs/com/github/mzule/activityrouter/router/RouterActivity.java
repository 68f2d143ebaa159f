// Stand-in for ActivityRouter (mzule) RouterActivity: receives a link from outside the app (its data
// Uri), routes it through Routers with the application's callback, and closes.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

public class RouterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            Routers.open(this, uri.toString(), getIntent().getStringExtra(Routers.KEY_ORIGINAL_URL));
        }
        finish();
    }
}
