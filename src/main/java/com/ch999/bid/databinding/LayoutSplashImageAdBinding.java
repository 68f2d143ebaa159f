/*
 * Binds the splash-ad screen, giving typed access to nine views inside a ConstraintLayout root.
 * These are an image view, a video container, an AdControlVideo player, and the event and skip
 * areas with their background, text and icon views. The constructor is private, so a binding comes
 * only from inflate or bind, and both inflate overloads end in bind. bind resolves every child by
 * ID and builds the binding only when all nine exist. Every field is final and set once, so after
 * a successful bind callers can read each one without a null check.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;
import com.ch999.bid.page.account.view.widget.AdControlVideo;

public final class LayoutSplashImageAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adEventBgView;

  @NonNull
  public final LinearLayoutCompat adEventLayout;

  @NonNull
  public final TextView adEventTv;

  @NonNull
  public final AppCompatImageView adImageIv;

  @NonNull
  public final ImageView adSkipIv;

  @NonNull
  public final TextView adSkipTv;

  @NonNull
  public final FrameLayout adVideoContainer;

  @NonNull
  public final LinearLayoutCompat skipLayout;

  @NonNull
  public final AdControlVideo videoPlayer;

  private LayoutSplashImageAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adEventBgView, @NonNull LinearLayoutCompat adEventLayout,
      @NonNull TextView adEventTv, @NonNull AppCompatImageView adImageIv,
      @NonNull ImageView adSkipIv, @NonNull TextView adSkipTv,
      @NonNull FrameLayout adVideoContainer, @NonNull LinearLayoutCompat skipLayout,
      @NonNull AdControlVideo videoPlayer) {
    this.rootView = rootView;
    this.adEventBgView = adEventBgView;
    this.adEventLayout = adEventLayout;
    this.adEventTv = adEventTv;
    this.adImageIv = adImageIv;
    this.adSkipIv = adSkipIv;
    this.adSkipTv = adSkipTv;
    this.adVideoContainer = adVideoContainer;
    this.skipLayout = skipLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done by hand below. A parent given here
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_splash_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashImageAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order, from ad_event_bg_view to video_player, and stop at the
    // first one that is missing. For example, a layout lacking only skip_layout fails with id set
    // to R.id.skip_layout, even though the seven earlier views were found.
    missingId: {
      id = R.id.ad_event_bg_view;
      View adEventBgView = ViewBindings.findChildViewById(rootView, id);
      if (adEventBgView == null) {
        break missingId;
      }

      id = R.id.ad_event_layout;
      LinearLayoutCompat adEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (adEventLayout == null) {
        break missingId;
      }

      id = R.id.ad_event_tv;
      TextView adEventTv = ViewBindings.findChildViewById(rootView, id);
      if (adEventTv == null) {
        break missingId;
      }

      id = R.id.ad_image_iv;
      AppCompatImageView adImageIv = ViewBindings.findChildViewById(rootView, id);
      if (adImageIv == null) {
        break missingId;
      }

      id = R.id.ad_skip_iv;
      ImageView adSkipIv = ViewBindings.findChildViewById(rootView, id);
      if (adSkipIv == null) {
        break missingId;
      }

      id = R.id.ad_skip_tv;
      TextView adSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (adSkipTv == null) {
        break missingId;
      }

      id = R.id.ad_video_container;
      FrameLayout adVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adVideoContainer == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      LinearLayoutCompat skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The generic lookup result is assigned to AdControlVideo. If the view at video_player has
      // another class, this line throws ClassCastException before the null check is reached.
      AdControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new LayoutSplashImageAdBinding((ConstraintLayout) rootView, adEventBgView,
          adEventLayout, adEventTv, adImageIv, adSkipIv, adSkipTv, adVideoContainer, skipLayout,
          videoPlayer);
    }
    // The failing numeric id is turned into its resource name only after a lookup has already
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
