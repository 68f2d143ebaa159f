/*
 * Gives typed access to the views of a capture screen: a preview SurfaceView, a ViewfinderView,
 * top-bar views and a flash icon, all under a RelativeLayout root. inflate loads
 * R.layout.bid_activity_capture and hands the result to bind. bind treats the root itself as
 * captureFrame, then looks up eight child ids in order and stops at the first one that is absent.
 * Every field is final and non-null once construction succeeds.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.common.zxing.view.ViewfinderView;

public final class BidActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, so getRoot() and this field refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout captureFrame;

  @NonNull
  public final ViewfinderView captureViewfinderView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llmore;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView topContent;

  @NonNull
  public final ImageView topLeftLy;

  /**
   * The only SurfaceView the binding exposes.
   */
  @NonNull
  public final SurfaceView viewCapturePreview;

  private BidActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureFrame, @NonNull ViewfinderView captureViewfinderView,
      @NonNull ImageView ivFlash, @NonNull RelativeLayout llTop, @NonNull LinearLayout llmore,
      @NonNull View statusView, @NonNull TextView topContent, @NonNull ImageView topLeftLy,
      @NonNull SurfaceView viewCapturePreview) {
    this.rootView = rootView;
    this.captureFrame = captureFrame;
    this.captureViewfinderView = captureViewfinderView;
    this.ivFlash = ivFlash;
    this.llTop = llTop;
    this.llmore = llmore;
    this.statusView = statusView;
    this.topContent = topContent;
    this.topLeftLy = topLeftLy;
    this.viewCapturePreview = viewCapturePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so nothing can be missing at this
      // step. It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout captureFrame = (RelativeLayout) rootView;

      // id is assigned before the first possible break, which Java's definite-assignment rule
      // requires for the getResourceName call after the block.
      id = R.id.capture_viewfinder_view;
      ViewfinderView captureViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (captureViewfinderView == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llmore;
      LinearLayout llmore = ViewBindings.findChildViewById(rootView, id);
      if (llmore == null) {
        break missingId;
      }

      id = R.id.statusView;
      // findChildViewById searches only below rootView, so an id carried by the root itself would
      // not be found here.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_content;
      TextView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_leftLy;
      ImageView topLeftLy = ViewBindings.findChildViewById(rootView, id);
      if (topLeftLy == null) {
        break missingId;
      }

      id = R.id.view_capture_preview;
      SurfaceView viewCapturePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewCapturePreview == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root field and captureFrame end
      // up holding the same instance.
      return new BidActivityCaptureBinding((RelativeLayout) rootView, captureFrame,
          captureViewfinderView, ivFlash, llTop, llmore, statusView, topContent, topLeftLy,
          viewCapturePreview);
    }
    // Runs only after a break. id names the view whose lookup failed; for example, if ll_top is
    // absent, the message names ll_top and llmore and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
