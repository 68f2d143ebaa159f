/*
 * Gives typed access to a small ConstraintLayout holding a FrameLayout status container and a view
 * named line. BidItemRefundProgressLayoutBinding binds four copies of it, found under line_1 to
 * line_4, and each bind call returns a separate instance. bind checks fl_status and then line,
 * throwing with the resource name of whichever is missing first.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemRefundProgressItemLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final View line;

  private BidItemRefundProgressItemLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStatus, @NonNull View line) {
    this.rootView = rootView;
    this.flStatus = flStatus;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRefundProgressItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRefundProgressItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bid_item_refund_progress_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRefundProgressItemLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Both lookups succeeded, so the only remaining failure is the cast, which throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new BidItemRefundProgressItemLineBinding((ConstraintLayout) rootView, flStatus, line);
    }
    // id is fl_status if the first lookup failed and line if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
