/*
 * Holds typed references to the views of the auction-history layout, whose root is a LinearLayout:
 * a toolbar, a LoadingLayout, a RecyclerView, a SmartRefreshLayout and a plain View. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required child once
 * and hands them all to the private constructor. Callers then reach the views through the public
 * final fields, and bind throws instead of returning a binding when any required child is absent.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityAuctionhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar bidActivityAuctionHistoryToolbar;

  @NonNull
  public final LoadingLayout bidAuctionHistoryLoadinglayout;

  @NonNull
  public final RecyclerView bidAuctionHistoryRecycler;

  @NonNull
  public final SmartRefreshLayout bidAuctionHistoryRefresh;

  @NonNull
  public final View fakeStatusBar;

  private BidActivityAuctionhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidActivityAuctionHistoryToolbar,
      @NonNull LoadingLayout bidAuctionHistoryLoadinglayout,
      @NonNull RecyclerView bidAuctionHistoryRecycler,
      @NonNull SmartRefreshLayout bidAuctionHistoryRefresh, @NonNull View fakeStatusBar) {
    this.rootView = rootView;
    this.bidActivityAuctionHistoryToolbar = bidActivityAuctionHistoryToolbar;
    this.bidAuctionHistoryLoadinglayout = bidAuctionHistoryLoadinglayout;
    this.bidAuctionHistoryRecycler = bidAuctionHistoryRecycler;
    this.bidAuctionHistoryRefresh = bidAuctionHistoryRefresh;
    this.fakeStatusBar = fakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityAuctionhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityAuctionhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout params for that parent
    // while the attach step stays separate. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.bid_activity_auctionhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityAuctionhistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing view breaks out with id still set to it.
    // If the toolbar and the recycler are both absent, the toolbar's id is the one reported.
    missingId: {
      id = R.id.bid_activity_auctionHistory_toolbar;
      CustomToolBar bidActivityAuctionHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityAuctionHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.bid_auctionHistory_loadinglayout;
      LoadingLayout bidAuctionHistoryLoadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (bidAuctionHistoryLoadinglayout == null) {
        break missingId;
      }

      id = R.id.bid_auctionHistory_recycler;
      RecyclerView bidAuctionHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidAuctionHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.bid_auctionHistory_refresh;
      SmartRefreshLayout bidAuctionHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidAuctionHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new BidActivityAuctionhistoryBinding((LinearLayout) rootView,
          bidActivityAuctionHistoryToolbar, bidAuctionHistoryLoadinglayout,
          bidAuctionHistoryRecycler, bidAuctionHistoryRefresh, fakeStatusBar);
    }
    // getResourceName turns the numeric id back into its resource name so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
