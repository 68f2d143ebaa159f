/*
 * Binds three child views of the bid_fragment_my_bid layout (a LoadingLayout, a RecyclerView and a
 * SmartRefreshLayout) under a FrameLayout root. The inflate overloads create the tree and hand it
 * to bind, which finds each view by id and throws on the first absent one. Only then does the
 * private constructor store the views, so a returned object never holds a null field.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidFragmentMyBidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidRefreshLayout;

  private BidFragmentMyBidBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingLayout bidLoadingLayout, @NonNull RecyclerView bidRecyclerView,
      @NonNull SmartRefreshLayout bidRefreshLayout) {
    this.rootView = rootView;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidRecyclerView = bidRecyclerView;
    this.bidRefreshLayout = bidRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentMyBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentMyBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; it is added to below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bid_fragment_my_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentMyBidBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_recycler_view;
      RecyclerView bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_refresh_layout;
      SmartRefreshLayout bidRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast follows the three lookups, so a root of another class fails with
      // ClassCastException only after all of them succeed.
      return new BidFragmentMyBidBinding((FrameLayout) rootView, bidLoadingLayout, bidRecyclerView,
          bidRefreshLayout);
    }
    // If only bid_recycler_view is absent, id still holds it here and the message ends with its
    // name in package:id/bid_recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
