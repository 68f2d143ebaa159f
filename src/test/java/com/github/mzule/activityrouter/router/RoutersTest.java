package com.github.mzule.activityrouter.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A route opens its activity with typed extras; an unknown link reaches the callback's notFound. */
@RunWith(RobolectricTestRunner.class)
public class RoutersTest {
    public static class RecordActivity extends Activity {
    }

    @Test
    public void routeOpensItsActivityAndUnknownLinkIsNotFound() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, RecordActivity.class));
        ExtraTypes types = new ExtraTypes();
        types.setIntExtra("id".split(","));
        Routers.map("test_record/:type", RecordActivity.class, null, types);
        List<Uri> notFound = new ArrayList<>();
        RouterCallback callback = new SimpleRouterCallback() {
            @Override
            public void notFound(Context context, Uri uri) { notFound.add(uri); }
        };

        Routers.open(app, "jiuji://test_record/2?id=15&name=a", "", callback);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        assertEquals("2", activity.getIntent().getStringExtra("type"));
        assertEquals(15, activity.getIntent().getIntExtra("id", 0));
        assertEquals("a", activity.getIntent().getStringExtra("name"));

        assertFalse(Routers.open(app, "jiuji://test_record/2/more", "", callback));
        assertEquals(Uri.parse("jiuji://test_record/2/more"), notFound.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(Routers.resolve(app, Uri.parse("jiuji://no_such_route")));
    }
}
