/*
 * Builds an ImageGalleryView with ImageGalleryBuild into a FrameLayout set as the activity's
 * content, giving it three image URLs, downloading enabled and index 1. After show and an idle of
 * the main looper, the test checks the ViewPager page, the counter text and the download button's
 * visibility. It then pages to the last image and clicks download. The save listener, a method
 * reference to the list's add, records the URL the gallery hands on.
 */
package com.ch999.myimagegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryBuildTest {

    @Test
    public void galleryOpensOnTheGivenImageCountsPagesAndSavesTheShownOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> saved = new ArrayList<>();

        ImageGalleryView gallery = new ImageGalleryBuild(activity, activity)
                .setDecorView(container)
                .setImgs(new ArrayList<>(Arrays.asList("http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg", "http://127.0.0.1:9/c.jpg")))
                .setNeedDownload(true)
                .setIndex(1)
                .build();
        gallery.setSaveImageClickListner(saved::add);
        gallery.show();
        // Idling runs the work that show posted before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = container.findViewById(R.id.viewpager);
        TextView index = container.findViewById(R.id.tv_index);
        assertTrue(gallery.isShowing());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());
        assertEquals(View.VISIBLE, container.findViewById(R.id.fl_download).getVisibility());

        // The counter reads 3/3 only after the looper has run the page change.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());
        container.findViewById(R.id.iv_download).performClick();
        // The URL handed on is that of the page shown at click time, not the one the gallery
        // opened on.
        assertEquals(Arrays.asList("http://127.0.0.1:9/c.jpg"), saved);
    }
}
