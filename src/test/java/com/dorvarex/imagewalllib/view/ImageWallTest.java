/*
 * Robolectric tests place an ImageWall in a bare Activity, add PhotoData items, and check both the
 * adapter's cell count and the comma-joined ids and names from filesData. uploaded builds photos
 * that carry upload data, and settle pumps the main looper so queued updates land before each
 * assertion.
 */
package com.dorvarex.imagewalllib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvarex.imagewalllib.R;
import com.dorvarex.imagewalllib.bean.FileCallBackData;
import com.dorvarex.imagewalllib.bean.PhotoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageWallTest {

    /**
     * The id serves as the file id and, with ".jpg" added, as the file name, so the joined strings
     * are predictable.
     */
    private static PhotoData uploaded(String id) {
        FileCallBackData data = new FileCallBackData();
        data.setFileIds(id);
        data.setFileNames(id + ".jpg");
        PhotoData photo = new PhotoData();
        photo.setPath("/pic/" + id + ".jpg");
        photo.setFileCallBackData(data);
        return photo;
    }

    /**
     * Thirty idle passes with 10 ms sleeps, about 300 ms in all, let queued main-thread work run
     * before the assertions.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void addCellGoesAtTheLimitAndComesBackWhenAPictureIsDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageWall wall = new ImageWall(activity, null);
        activity.setContentView(wall);
        // With a limit of 3, two pictures give 2 + 1 add cell = 3 cells, and three pictures give 3
        // cells with no add cell.
        wall.setMaxPitures(3);
        RecyclerView list = wall.findViewById(R.id.image_wall_recycler_view);

        wall.addPhotoData(uploaded("a"));
        wall.addPhotoData(uploaded("b"));
        settle();
        assertEquals(3, list.getAdapter().getItemCount()); // two pictures and the add cell
        wall.addPhotoData(uploaded("c"));
        settle();
        assertEquals(3, list.getAdapter().getItemCount()); // full: no add cell
        assertEquals("a,b,c", wall.filesData().getFileIds());

        // The RecyclerView only creates view holders after measure and layout, so without this
        // step findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_wall_del_btn).performClick();
        settle();
        // The wall's count holds only pictures (2), while the adapter's count also includes the
        // add cell (3).
        assertEquals(2, wall.getItemCount());
        assertEquals(3, list.getAdapter().getItemCount()); // the add cell is back
        assertEquals("b,c", wall.filesData().getFileIds());
        assertEquals("b.jpg,c.jpg", wall.filesData().getFileNames());
    }

    @Test
    public void aPictureShownByItsPathWithoutUploadDataStaysOutOfTheJoinedIds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageWall wall = new ImageWall(activity, null);
        activity.setContentView(wall);
        // This photo has a path but no FileCallBackData, so it should add nothing to the joined
        // ids or names.
        PhotoData shown = new PhotoData();
        shown.setPath("/pic/old.jpg");

        wall.addPhotoData(shown);
        wall.addPhotoData(uploaded("a"));
        settle();
        assertEquals("a", wall.filesData().getFileIds());
        assertEquals("a.jpg", wall.filesData().getFileNames());
    }
}
