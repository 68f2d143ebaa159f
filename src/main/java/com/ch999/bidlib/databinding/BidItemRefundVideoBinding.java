/*
 * Gives typed access to the bid_item_refund_video layout, a FrameLayout root holding one
 * ShapeImageView. With a single child to check, bind needs no labelled block: it looks up
 * show_imagewall_image_content and throws at once if it is absent. inflate builds the layout and
 * passes its root to bind.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemRefundVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeImageView showImagewallImageContent;

  private BidItemRefundVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeImageView showImagewallImageContent) {
    this.rootView = rootView;
    this.showImagewallImageContent = showImagewallImageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRefundVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRefundVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; when attachToParent is true it must be non-null
    // because the addView below attaches the root.
    View root = inflater.inflate(R.layout.bid_item_refund_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRefundVideoBinding bind(@NonNull View rootView) {
    int id = R.id.show_imagewall_image_content;
    ShapeImageView showImagewallImageContent = ViewBindings.findChildViewById(rootView, id);
    if (showImagewallImageContent == null) {
      // The message carries the child's package:type/name resource string rather than the bare
      // integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException after the lookup has
    // already succeeded.
    return new BidItemRefundVideoBinding((FrameLayout) rootView, showImagewallImageContent);
  }
}
