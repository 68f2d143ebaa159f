/*
 * Gives typed access to the views of the bid_item_product_refun_reason_video layout, one video
 * entry with delete and play buttons, a progress bar and a preview image. inflate builds the
 * layout and passes its root to bind, which finds each child by id, throws with the name of the
 * first one missing, and otherwise passes the views to the private constructor that only stores
 * them. The FrameLayout root is exposed both through getRoot and as flVideoPreview.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemProductRefunReasonVideoBinding implements ViewBinding {
  /**
   * Same object as flVideoPreview, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout flVideoPreview;

  @NonNull
  public final ProgressBar ivProgress;

  @NonNull
  public final ShapeImageView ivVideo;

  private BidItemProductRefunReasonVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnPlay,
      @NonNull FrameLayout flVideoPreview, @NonNull ProgressBar ivProgress,
      @NonNull ShapeImageView ivVideo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPlay = btnPlay;
    this.flVideoPreview = flVideoPreview;
    this.ivProgress = ivProgress;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemProductRefunReasonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemProductRefunReasonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_product_refun_reason_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout inflated from bid_item_product_refun_reason_video; id is set
   * before each lookup so a break leaves it naming the missing view.
   */
  @NonNull
  public static BidItemProductRefunReasonVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // flVideoPreview is the root itself, so it is cast instead of looked up, because
      // ViewBindings.findChildViewById searches only below rootView and would not match it.
      FrameLayout flVideoPreview = (FrameLayout) rootView;

      id = R.id.iv_progress;
      ProgressBar ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ShapeImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new BidItemProductRefunReasonVideoBinding((FrameLayout) rootView, btnDelete, btnPlay,
          flVideoPreview, ivProgress, ivVideo);
    }
    // For example, if btn_delete and btn_play are found but iv_progress is not, id still holds
    // that id and the message ends with its package:id/iv_progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
