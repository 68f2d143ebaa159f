/*
 * Gives typed access to an image view and a text view inside the
 * bid_layout_refun_apply_reason_title_right layout, whose root is a LinearLayout. bind checks
 * iv_title_right before tv_title_right, so when both are absent the error names iv_title_right.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidLayoutRefunApplyReasonTitleRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Only bind calls this, once both children have been found.
   */
  private BidLayoutRefunApplyReasonTitleRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleRight, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivTitleRight = ivTitleRight;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidLayoutRefunApplyReasonTitleRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidLayoutRefunApplyReasonTitleRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_layout_refun_apply_reason_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidLayoutRefunApplyReasonTitleRightBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of the wrong type gives a
      // ClassCastException, not the missing-view error.
      return new BidLayoutRefunApplyReasonTitleRightBinding((LinearLayout) rootView, ivTitleRight,
          tvTitleRight);
    }
    // The id left over from the failed lookup is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
