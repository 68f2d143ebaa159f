/*
 * Binds the bid_item_auction_hall_child layout, a RelativeLayout root with six text views, to
 * typed fields. Callers get an instance from either inflate method or from bind on a view they
 * inflated themselves; each route resolves the six IDs in bind and throws with the first one
 * missing. The two end-time views are separate fields with separate IDs, so code setting one does
 * not touch the other.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemAuctionHallChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAuctionChildCount;

  @NonNull
  public final TextView tvAuctionChildEndTime;

  @NonNull
  public final TextView tvAuctionChildEndTime2;

  @NonNull
  public final TextView tvAuctionChildLowestOffer;

  @NonNull
  public final TextView tvAuctionChildName;

  @NonNull
  public final TextView tvAuctionChildStatus;

  /**
   * Only bind calls this, so every field is a view found under rootView.
   */
  private BidItemAuctionHallChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAuctionChildCount, @NonNull TextView tvAuctionChildEndTime,
      @NonNull TextView tvAuctionChildEndTime2, @NonNull TextView tvAuctionChildLowestOffer,
      @NonNull TextView tvAuctionChildName, @NonNull TextView tvAuctionChildStatus) {
    this.rootView = rootView;
    this.tvAuctionChildCount = tvAuctionChildCount;
    this.tvAuctionChildEndTime = tvAuctionChildEndTime;
    this.tvAuctionChildEndTime2 = tvAuctionChildEndTime2;
    this.tvAuctionChildLowestOffer = tvAuctionChildLowestOffer;
    this.tvAuctionChildName = tvAuctionChildName;
    this.tvAuctionChildStatus = tvAuctionChildStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemAuctionHallChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemAuctionHallChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent contributes only layout params; the addView below attaches
    // once, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_auction_hall_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemAuctionHallChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // The label and the String below share the name missingId; Java keeps labels apart from
    // variables, so both compile.
    missingId: {
      id = R.id.tv_auction_child_count;
      TextView tvAuctionChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildCount == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_end_time;
      TextView tvAuctionChildEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildEndTime == null) {
        break missingId;
      }

      // tv_auction_child_end_time2 is a distinct ID from tv_auction_child_end_time and is checked
      // on its own.
      id = R.id.tv_auction_child_end_time2;
      TextView tvAuctionChildEndTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildEndTime2 == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_lowest_offer;
      TextView tvAuctionChildLowestOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildLowestOffer == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_name;
      TextView tvAuctionChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildName == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_status;
      TextView tvAuctionChildStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildStatus == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to that root type; any other root throws
      // ClassCastException.
      return new BidItemAuctionHallChildBinding((RelativeLayout) rootView, tvAuctionChildCount,
          tvAuctionChildEndTime, tvAuctionChildEndTime2, tvAuctionChildLowestOffer,
          tvAuctionChildName, tvAuctionChildStatus);
    }
    // If, say, tv_auction_child_status alone is absent, the first five lookups succeed and the
    // message names that sixth ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
