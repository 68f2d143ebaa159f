/*
 * Gives typed access to the views of the bid_activity_video layout, whose RelativeLayout root is
 * also exposed as activityPlay. inflate inflates the layout detached, optionally attaches it, and
 * passes the root to bind. bind finds three required children in order (iv_full_screen, tag,
 * video_player). It builds the binding, or throws a NullPointerException naming the first ID that
 * is absent.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class BidActivityVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind assigns the cast root here rather than searching for a child.
     */
    @NonNull
    public final RelativeLayout activityPlay;

    @NonNull
    public final ImageView ivFullScreen;

    @NonNull
    public final View tag;

    /**
     * Declared as StandardGSYVideoPlayer, so the view under video_player must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Private so that instances come only from bind, once every lookup has succeeded.
     */
    private BidActivityVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityPlay, @NonNull ImageView ivFullScreen,
            @NonNull View tag, @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.activityPlay = activityPlay;
        this.ivFullScreen = ivFullScreen;
        this.tag = tag;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root is returned detached, and the caller must attach it.
     */
    @NonNull
    public static BidActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root; when attachToParent
        // is true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.bid_activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidActivityVideoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks to the throw below; id is always set before each
        // lookup so the message names the missing view.
        missingId: {
            // The root is cast before the child lookups, so a root that is not a RelativeLayout
            // fails with ClassCastException before any ID is checked.
            RelativeLayout activityPlay = (RelativeLayout) rootView;
            id = R.id.iv_full_screen;
            ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.tag;
            View tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.video_player;
            StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            return new BidActivityVideoBinding((RelativeLayout) rootView, activityPlay,
                    ivFullScreen, tag, videoPlayer);
        }
        // Reports the resource name (package:id/entry) of the first missing ID; for example, if
        // tag and video_player are both absent, only tag is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
