/*
 * Binds the bid_fragment_auction_hall_tobe_auction layout, whose root is a RelativeLayout, to a
 * holder for a RecyclerView, a LoadingLayout and a SmartRefreshLayout. It follows the same pattern
 * as the LinearLayout-rooted bindings here, except that getRoot returns a RelativeLayout and bind
 * casts to it. Every inflate path ends in bind, which checks the three IDs in order and either
 * returns the holder or throws.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidFragmentAuctionHallTobeAuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bidFragmentAuctionHallTobe;

  @NonNull
  public final LoadingLayout bidFragmentAuctionHallTobeLoadinglayout;

  @NonNull
  public final SmartRefreshLayout bidFragmentAuctionHallTobeRefresh;

  private BidFragmentAuctionHallTobeAuctionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bidFragmentAuctionHallTobe,
      @NonNull LoadingLayout bidFragmentAuctionHallTobeLoadinglayout,
      @NonNull SmartRefreshLayout bidFragmentAuctionHallTobeRefresh) {
    this.rootView = rootView;
    this.bidFragmentAuctionHallTobe = bidFragmentAuctionHallTobe;
    this.bidFragmentAuctionHallTobeLoadinglayout = bidFragmentAuctionHallTobeLoadinglayout;
    this.bidFragmentAuctionHallTobeRefresh = bidFragmentAuctionHallTobeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentAuctionHallTobeAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentAuctionHallTobeAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params. Any
    // attaching happens in the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_fragment_auction_hall_tobe_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentAuctionHallTobeAuctionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The lookup order is recycler, then loading layout, then refresh layout. With both the
    // recycler and the refresh layout absent, only the recycler's ID is reported.
    missingId: {
      id = R.id.bid_fragment_auction_hall_tobe;
      RecyclerView bidFragmentAuctionHallTobe = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentAuctionHallTobe == null) {
        break missingId;
      }

      id = R.id.bid_fragment_auction_hall_tobe_loadinglayout;
      LoadingLayout bidFragmentAuctionHallTobeLoadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentAuctionHallTobeLoadinglayout == null) {
        break missingId;
      }

      id = R.id.bid_fragment_auction_hall_tobe_refresh;
      SmartRefreshLayout bidFragmentAuctionHallTobeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentAuctionHallTobeRefresh == null) {
        break missingId;
      }

      // If the layout's root element is anything other than a RelativeLayout, this cast throws
      // ClassCastException after all three lookups have passed.
      return new BidFragmentAuctionHallTobeAuctionBinding((RelativeLayout) rootView,
          bidFragmentAuctionHallTobe, bidFragmentAuctionHallTobeLoadinglayout,
          bidFragmentAuctionHallTobeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
