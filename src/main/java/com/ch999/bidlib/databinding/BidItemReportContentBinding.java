/*
 * Binds the report content item, a ConstraintLayout root with three image views and one text view.
 * The single-argument inflate delegates with no parent and no attaching. The three-argument
 * inflate creates the views, and bind checks that all four children exist before building the
 * immutable binding. Callers use getRoot for the item view and the public fields for its children.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemReportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReportContentStatus;

  @NonNull
  public final ImageView ivReportContentThumb;

  @NonNull
  public final ImageView ivReportContentVideo;

  @NonNull
  public final AppCompatTextView textQA;

  private BidItemReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReportContentStatus, @NonNull ImageView ivReportContentThumb,
      @NonNull ImageView ivReportContentVideo, @NonNull AppCompatTextView textQA) {
    this.rootView = rootView;
    this.ivReportContentStatus = ivReportContentStatus;
    this.ivReportContentThumb = ivReportContentThumb;
    this.ivReportContentVideo = ivReportContentVideo;
    this.textQA = textQA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root gets
    // none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false still lets the inflater build layout params
    // fitting the parent, even when the caller chooses not to attach.
    View root = inflater.inflate(R.layout.bid_item_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemReportContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: status, thumb, video, then textQA. Only the first absent
    // child is reported. If both the thumb and the video views were missing, the exception names
    // iv_report_content_thumb, because the break happens before the video lookup.
    missingId: {
      id = R.id.iv_report_content_status;
      ImageView ivReportContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReportContentStatus == null) {
        break missingId;
      }

      id = R.id.iv_report_content_thumb;
      ImageView ivReportContentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivReportContentThumb == null) {
        break missingId;
      }

      id = R.id.iv_report_content_video;
      ImageView ivReportContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivReportContentVideo == null) {
        break missingId;
      }

      id = R.id.textQA;
      AppCompatTextView textQA = ViewBindings.findChildViewById(rootView, id);
      if (textQA == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views. The cast requires
      // rootView to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new BidItemReportContentBinding((ConstraintLayout) rootView, ivReportContentStatus,
          ivReportContentThumb, ivReportContentVideo, textQA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
