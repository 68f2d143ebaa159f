/*
 * Gives typed access to the refund progress section: five step bindings, four line bindings and an
 * arrow image, all under a ConstraintLayout root. Steps are bound through
 * BidItemRefundProgressItemBinding and lines through BidItemRefundProgressItemLineBinding, so the
 * result is a tree of bindings reached as item3.tvStatus or line2.line.
 * BidItemRefundProgressBinding reaches this class through bind on its layout_progress child, while
 * inflate offers a standalone path. bind walks item_1 to item_5, then iv_arrow, then line_1 to
 * line_4, and a missing view ends the walk at that point.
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

public final class BidItemRefundProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * item1 to item5 wrap five distinct copies of the step layout, so their fields share names but
   * refer to different views.
   */
  @NonNull
  public final BidItemRefundProgressItemBinding item1;

  @NonNull
  public final BidItemRefundProgressItemBinding item2;

  @NonNull
  public final BidItemRefundProgressItemBinding item3;

  @NonNull
  public final BidItemRefundProgressItemBinding item4;

  @NonNull
  public final BidItemRefundProgressItemBinding item5;

  @NonNull
  public final ImageView ivArrow;

  /**
   * line1 to line4 likewise wrap four distinct copies of the line layout.
   */
  @NonNull
  public final BidItemRefundProgressItemLineBinding line1;

  @NonNull
  public final BidItemRefundProgressItemLineBinding line2;

  @NonNull
  public final BidItemRefundProgressItemLineBinding line3;

  @NonNull
  public final BidItemRefundProgressItemLineBinding line4;

  private BidItemRefundProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull BidItemRefundProgressItemBinding item1,
      @NonNull BidItemRefundProgressItemBinding item2,
      @NonNull BidItemRefundProgressItemBinding item3,
      @NonNull BidItemRefundProgressItemBinding item4,
      @NonNull BidItemRefundProgressItemBinding item5, @NonNull ImageView ivArrow,
      @NonNull BidItemRefundProgressItemLineBinding line1,
      @NonNull BidItemRefundProgressItemLineBinding line2,
      @NonNull BidItemRefundProgressItemLineBinding line3,
      @NonNull BidItemRefundProgressItemLineBinding line4) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.ivArrow = ivArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRefundProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRefundProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the addView below attaches the root, so parent cannot be null in
    // that case.
    View root = inflater.inflate(R.layout.bid_item_refund_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRefundProgressLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException here without any lookup taking place.
      ConstraintLayout clProgress = (ConstraintLayout) rootView;

      id = R.id.item_1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind searches only inside item1, so ids such as iv_status are resolved per
      // copy. If a copy lacks one, that class throws and this walk stops. For example, if item_3
      // lacks tv_status, items 1 and 2 are already bound, the message names tv_status, and item_4
      // onward is never looked up.
      BidItemRefundProgressItemBinding binding_item1 = BidItemRefundProgressItemBinding.bind(item1);

      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      BidItemRefundProgressItemBinding binding_item2 = BidItemRefundProgressItemBinding.bind(item2);

      id = R.id.item_3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      BidItemRefundProgressItemBinding binding_item3 = BidItemRefundProgressItemBinding.bind(item3);

      id = R.id.item_4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      BidItemRefundProgressItemBinding binding_item4 = BidItemRefundProgressItemBinding.bind(item4);

      id = R.id.item_5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      BidItemRefundProgressItemBinding binding_item5 = BidItemRefundProgressItemBinding.bind(item5);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Lines follow the same rule: a copy missing fl_status or line throws from
      // BidItemRefundProgressItemLineBinding with that inner id, not with line_1.
      BidItemRefundProgressItemLineBinding binding_line1 = BidItemRefundProgressItemLineBinding.bind(line1);

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      BidItemRefundProgressItemLineBinding binding_line2 = BidItemRefundProgressItemLineBinding.bind(line2);

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      BidItemRefundProgressItemLineBinding binding_line3 = BidItemRefundProgressItemLineBinding.bind(line3);

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      BidItemRefundProgressItemLineBinding binding_line4 = BidItemRefundProgressItemLineBinding.bind(line4);

      // The root is passed twice, as rootView and as clProgress, so both fields point at one view.
      return new BidItemRefundProgressLayoutBinding((ConstraintLayout) rootView, clProgress,
          binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, ivArrow,
          binding_line1, binding_line2, binding_line3, binding_line4);
    }
    // Only failures of this method's own lookups reach here; errors from the nested steps and
    // lines are thrown inside their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
