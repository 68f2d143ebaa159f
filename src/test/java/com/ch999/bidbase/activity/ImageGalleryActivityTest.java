package com.ch999.bidbase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ch999.bidbase.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

/** The gallery opens on the given one of the server's images; the video screen starts playing its URL. */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {
    private static final String IMG = "https://m.auction.example/static/img/";

    private static void idleUntil(java.util.function.BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 400 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("condition not reached", c.getAsBoolean());
    }

    @Test
    public void galleryShowsAndTheVideoStarts() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageGalleryActivity.class)
                .putStringArrayListExtra(ImageGalleryActivity.KEY_DATA_SOURCE, new ArrayList<>(Arrays.asList(IMG + "banner_1.png", IMG + "banner_2.png")))
                .putExtra(ImageGalleryActivity.KEY_SHOW_ITEM_POSITION, 1);
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = gallery.findViewById(com.ch999.myimagegallery.R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) gallery.findViewById(com.ch999.myimagegallery.R.id.tv_index)).getText().toString());

        String video = "https://m.auction.example/static/video/demo.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(gallery, VideoPlayActivity.class).putExtra(VideoPlayActivity.VIDEO_URL, video)).setup().get();
        StandardGSYVideoPlayer view = player.findViewById(R.id.video_player);
        idleUntil(() -> view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }
}
