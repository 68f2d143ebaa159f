/*
 * Binds the bid_item_auction_history_batch layout, a ConstraintLayout root holding text views, an
 * arrow image, a LinearLayout and a RecyclerView, to typed fields. inflate feeds into bind, which
 * finds nine children by ID and throws with the first missing one. layoutAuction is not looked up:
 * it is the root itself, so layoutAuction and getRoot() return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidlib.R;

public final class BidItemAuctionHistoryBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBoldTextView batchId;

  @NonNull
  public final CustomBoldTextView batchPriceCount;

  @NonNull
  public final TextView batchTime;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ConstraintLayout layoutAuction;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final CustomBoldTextView tvExpand;

  /**
   * Receives the root twice, as rootView and layoutAuction, both pointing at the same
   * ConstraintLayout when built by bind.
   */
  private BidItemAuctionHistoryBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBoldTextView batchId, @NonNull CustomBoldTextView batchPriceCount,
      @NonNull TextView batchTime, @NonNull ImageView expandArrow,
      @NonNull ConstraintLayout layoutAuction, @NonNull LinearLayout llExpand,
      @NonNull RecyclerView rvList, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull CustomBoldTextView tvExpand) {
    this.rootView = rootView;
    this.batchId = batchId;
    this.batchPriceCount = batchPriceCount;
    this.batchTime = batchTime;
    this.expandArrow = expandArrow;
    this.layoutAuction = layoutAuction;
    this.llExpand = llExpand;
    this.rvList = rvList;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemAuctionHistoryBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemAuctionHistoryBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bid_item_auction_history_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemAuctionHistoryBatchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // batchId and batchPriceCount are CustomBoldTextView; a view of another class under these
      // IDs fails at the assignment, since the lookup's type comes from the variable.
      id = R.id.batch_id;
      CustomBoldTextView batchId = ViewBindings.findChildViewById(rootView, id);
      if (batchId == null) {
        break missingId;
      }

      id = R.id.batch_price_count;
      CustomBoldTextView batchPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (batchPriceCount == null) {
        break missingId;
      }

      id = R.id.batch_time;
      TextView batchTime = ViewBindings.findChildViewById(rootView, id);
      if (batchTime == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      // layoutAuction is taken as the root itself, so it needs no lookup and cannot be missing;
      // the cast throws ClassCastException if the root is not a ConstraintLayout, and id stays at
      // expand_arrow.
      ConstraintLayout layoutAuction = (ConstraintLayout) rootView;

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The RecyclerView is only bound here; its adapter and layout manager are not set in this
      // class.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      CustomBoldTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // Reaching here means all nine lookups succeeded; the root is cast again for the rootView
      // field.
      return new BidItemAuctionHistoryBatchBinding((ConstraintLayout) rootView, batchId,
          batchPriceCount, batchTime, expandArrow, layoutAuction, llExpand, rvList, tag1, tag2,
          tvExpand);
    }
    // Only a lookup sets id, so the message always names a looked-up child, e.g. tag2 when tag1
    // was found but tag2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
