/*
 * Gives typed access to one step of the refund progress bar: a status icon, a bold status label
 * and views named lineLeft and lineRight inside a ConstraintLayout root.
 * BidItemRefundProgressLayoutBinding calls bind on five separate copies of this layout, and every
 * call builds a new instance holding only that copy's views. inflate creates a standalone copy and
 * delegates to bind, which looks up the four children in order and throws naming the first one not
 * found.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.lib.view.textview.JiujiMediumBoldTextView;

public final class BidItemRefundProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final JiujiMediumBoldTextView tvStatus;

  private BidItemRefundProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull JiujiMediumBoldTextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRefundProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRefundProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_refund_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRefundProgressItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so when this is bound from a parent layout the
      // lookup stays inside this one copy even though the other copies share the same ids.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      JiujiMediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException after all
      // four lookups have succeeded.
      return new BidItemRefundProgressItemBinding((ConstraintLayout) rootView, ivStatus, lineLeft,
          lineRight, tvStatus);
    }
    // The failure raised here is what a parent layout's bind sees when one of its step copies
    // lacks a child, with the step's own id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
