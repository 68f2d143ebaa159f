/*
 * Wraps a view inflated from the bid_common_item_auctionhistory layout, whose root is a
 * RelativeLayout, and holds direct references to four TextViews inside it so callers read them as
 * fields instead of searching by id. Both inflate overloads end in bind, which looks each view up
 * once. bind either returns an instance with every field set or throws, so an instance is never
 * partly filled.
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

public final class BidCommonItemAuctionhistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAuctionChildCount;

  @NonNull
  public final TextView tvAuctionChildName;

  @NonNull
  public final TextView tvAuctionChildPrice;

  @NonNull
  public final TextView tvAuctionChildStatus;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument is non-null.
   */
  private BidCommonItemAuctionhistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAuctionChildCount, @NonNull TextView tvAuctionChildName,
      @NonNull TextView tvAuctionChildPrice, @NonNull TextView tvAuctionChildStatus) {
    this.rootView = rootView;
    this.tvAuctionChildCount = tvAuctionChildCount;
    this.tvAuctionChildName = tvAuctionChildName;
    this.tvAuctionChildPrice = tvAuctionChildPrice;
    this.tvAuctionChildStatus = tvAuctionChildStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidCommonItemAuctionhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidCommonItemAuctionhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout parameters and
    // the view is attached afterwards by addView. Passing true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bid_common_item_auctionhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidCommonItemAuctionhistoryBinding bind(@NonNull View rootView) {
    // When a view is missing, id is left holding the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Lookups run in field order, so if both count and price are absent, the
    // count id is the one reported.
    missingId: {
      id = R.id.tv_auction_child_count;
      TextView tvAuctionChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildCount == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_name;
      TextView tvAuctionChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildName == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_price;
      TextView tvAuctionChildPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildPrice == null) {
        break missingId;
      }

      id = R.id.tv_auction_child_status;
      TextView tvAuctionChildStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionChildStatus == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout. Any other view type fails
      // here with ClassCastException, after all four lookups have succeeded.
      return new BidCommonItemAuctionhistoryBinding((RelativeLayout) rootView, tvAuctionChildCount,
          tvAuctionChildName, tvAuctionChildPrice, tvAuctionChildStatus);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
