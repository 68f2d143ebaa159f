/*
 * Binds the bid_fragment_auction_hall_child layout to a holder for its LinearLayout root, a
 * LoadingLayout, a RecyclerView and a SmartRefreshLayout. inflate creates the view tree and passes
 * its root to bind. bind resolves the three children by ID and builds the holder only when all of
 * them are found; otherwise it throws, naming the first absent child.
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
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidFragmentAuctionHallChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadAuctionHallChildLoading;

  @NonNull
  public final RecyclerView rlvAuctionHallChildRecycler;

  @NonNull
  public final SmartRefreshLayout srlAuctionHallChildRefresh;

  private BidFragmentAuctionHallChildBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadAuctionHallChildLoading,
      @NonNull RecyclerView rlvAuctionHallChildRecycler,
      @NonNull SmartRefreshLayout srlAuctionHallChildRefresh) {
    this.rootView = rootView;
    this.loadAuctionHallChildLoading = loadAuctionHallChildLoading;
    this.rlvAuctionHallChildRecycler = rlvAuctionHallChildRecycler;
    this.srlAuctionHallChildRefresh = srlAuctionHallChildRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentAuctionHallChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentAuctionHallChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_fragment_auction_hall_child, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so if a child is missing, the exception is
      // thrown after the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentAuctionHallChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The lookup order is loading layout, then recycler, then refresh layout. If both the recycler
    // and the refresh layout are missing, the exception names only the recycler.
    missingId: {
      id = R.id.load_auction_hall_child_loading;
      LoadingLayout loadAuctionHallChildLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadAuctionHallChildLoading == null) {
        break missingId;
      }

      id = R.id.rlv_auction_hall_child_recycler;
      RecyclerView rlvAuctionHallChildRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlvAuctionHallChildRecycler == null) {
        break missingId;
      }

      id = R.id.srl_auction_hall_child_refresh;
      SmartRefreshLayout srlAuctionHallChildRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlAuctionHallChildRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException instead of the NullPointerException below.
      return new BidFragmentAuctionHallChildBinding((LinearLayout) rootView,
          loadAuctionHallChildLoading, rlvAuctionHallChildRecycler, srlAuctionHallChildRefresh);
    }
    // This point is reached only through a break, and every break follows an assignment to id, so
    // Java's definite-assignment rule is met.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
