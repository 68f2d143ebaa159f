/*
 * One test checks that the video screen reaches the playing state. A media-info entry registered
 * for the URL lets Robolectric's ShadowMediaPlayer accept it as a 5000 ms source. The activity is
 * then started with the URL as its VIDEO_URL extra, and until polls the GSY player view until its
 * state is playing.
 */
package com.ch999.bidbase.activity;

import static com.ch999.bid.StandIn.until;

import android.content.Intent;

import com.ch999.bidbase.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video screen starts playing its URL (the gallery's paging and saving: ImageGalleryBuildTest). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Test
    public void videoStartsPlaying() {
        String video = "https://m.auction.example/static/video/demo.mp4";
        // MediaInfo takes a duration of 5000 ms and a preparation delay of 0. ShadowMediaPlayer
        // needs such an entry for a data source before it will play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra(VideoPlayActivity.VIDEO_URL, video)).setup().get();
        StandardGSYVideoPlayer view = player.findViewById(R.id.video_player);
        until(() -> view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }
}
