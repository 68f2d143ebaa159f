/*
 * Wraps the bid-list layout, a LinearLayout root, in an object with typed fields for its filter
 * rows, labels, fragment container, loading and refresh wrappers, list and toolbar. inflate
 * creates the tree and calls bind, which looks up each child by id in sequence and builds the
 * instance only after all have been found. One field, layoutContent, is not looked up at all but
 * is the root view itself, so it and getRoot() return the same object. A failed lookup ends in a
 * NullPointerException naming the view's id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityBidListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bidFilterBtn;

  @NonNull
  public final LinearLayout bidFilterRank;

  @NonNull
  public final LinearLayout bidFilterType;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final LinearLayout bidLayoutFilter;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidSmartRefresh;

  @NonNull
  public final TextView bidTvRank;

  @NonNull
  public final TextView bidTvType;

  @NonNull
  public final CustomToolBar customTool;

  /**
   * Refers to the same view as rootView, since bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvSearchText;

  private BidActivityBidListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bidFilterBtn, @NonNull LinearLayout bidFilterRank,
      @NonNull LinearLayout bidFilterType, @NonNull FrameLayout bidFragmentContainer,
      @NonNull LinearLayout bidLayoutFilter, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull RecyclerView bidRecyclerView, @NonNull SmartRefreshLayout bidSmartRefresh,
      @NonNull TextView bidTvRank, @NonNull TextView bidTvType, @NonNull CustomToolBar customTool,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.bidFilterBtn = bidFilterBtn;
    this.bidFilterRank = bidFilterRank;
    this.bidFilterType = bidFilterType;
    this.bidFragmentContainer = bidFragmentContainer;
    this.bidLayoutFilter = bidLayoutFilter;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidRecyclerView = bidRecyclerView;
    this.bidSmartRefresh = bidSmartRefresh;
    this.bidTvRank = bidTvRank;
    this.bidTvType = bidTvType;
    this.customTool = customTool;
    this.layoutContent = layoutContent;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityBidListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityBidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes the root's layout params here. Attaching is done by
    // the explicit addView below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bid_activity_bid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityBidListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path with id holding
    // the lookup that failed. For example, if bid_tv_rank is missing, the views before it have
    // been found but bid_tv_type and the rest are never searched.
    missingId: {
      id = R.id.bid_filter_btn;
      // findChildViewById searches below rootView, and the assignment casts the result. A matching
      // id on a view of another type throws ClassCastException.
      LinearLayout bidFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterBtn == null) {
        break missingId;
      }

      id = R.id.bid_filter_rank;
      LinearLayout bidFilterRank = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterRank == null) {
        break missingId;
      }

      id = R.id.bid_filter_type;
      LinearLayout bidFilterType = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterType == null) {
        break missingId;
      }

      id = R.id.bid_fragment_container;
      FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bid_layout_filter;
      LinearLayout bidLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (bidLayoutFilter == null) {
        break missingId;
      }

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

      id = R.id.bid_smart_refresh;
      SmartRefreshLayout bidSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidSmartRefresh == null) {
        break missingId;
      }

      id = R.id.bid_tv_rank;
      TextView bidTvRank = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRank == null) {
        break missingId;
      }

      id = R.id.bid_tv_type;
      TextView bidTvType = ViewBindings.findChildViewById(rootView, id);
      if (bidTvType == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // The content container is the root itself, so no lookup or null check is needed and this
      // step cannot take the missing-view path. If the root is not a LinearLayout, the cast throws
      // ClassCastException.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      return new BidActivityBidListBinding((LinearLayout) rootView, bidFilterBtn, bidFilterRank,
          bidFilterType, bidFragmentContainer, bidLayoutFilter, bidLoadingLayout, bidRecyclerView,
          bidSmartRefresh, bidTvRank, bidTvType, customTool, layoutContent, tvSearchText);
    }
    // Translates the failing id into its resource name for the exception message; this runs only
    // when some lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
