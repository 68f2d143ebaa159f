/*
 * Binds the bid_activity_money_operate_record layout, rooted in a LinearLayout, to two
 * RecyclerViews, a LoadingLayout, a SmartRefreshLayout and a CustomToolBar. inflate builds the
 * view tree and hands it to bind. bind checks each id in turn and either builds the binding or
 * throws a NullPointerException naming the first missing one.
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

public final class BidActivityMoneyOperateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RecyclerView fields share a type, so only their distinct ids,
   * bid_calender_recycler_view and bid_record_recycler_view, keep them apart. The constructor's
   * argument order must also stay in step with the call in bind.
   */
  @NonNull
  public final RecyclerView bidCalenderRecyclerView;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final RecyclerView bidRecordRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidSmartRefresh;

  @NonNull
  public final CustomToolBar customTool;

  private BidActivityMoneyOperateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bidCalenderRecyclerView, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull RecyclerView bidRecordRecyclerView, @NonNull SmartRefreshLayout bidSmartRefresh,
      @NonNull CustomToolBar customTool) {
    this.rootView = rootView;
    this.bidCalenderRecyclerView = bidCalenderRecyclerView;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidRecordRecyclerView = bidRecordRecyclerView;
    this.bidSmartRefresh = bidSmartRefresh;
    this.customTool = customTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityMoneyOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must add to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityMoneyOperateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the root. The explicit
    // addView attaches instead, and throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.bid_activity_money_operate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five ids must exist under rootView, and rootView must be a LinearLayout, or the cast in
   * the constructor call throws ClassCastException.
   */
  @NonNull
  public static BidActivityMoneyOperateRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id ahead of each lookup keeps the reported name correct when the block is exited
      // early. The first absent id in this order is the one named.
      id = R.id.bid_calender_recycler_view;
      RecyclerView bidCalenderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidCalenderRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_record_recycler_view;
      RecyclerView bidRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_smart_refresh;
      SmartRefreshLayout bidSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidSmartRefresh == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      return new BidActivityMoneyOperateRecordBinding((LinearLayout) rootView,
          bidCalenderRecyclerView, bidLoadingLayout, bidRecordRecyclerView, bidSmartRefresh,
          customTool);
    }
    // Converts the id to package:id/entry form for the message, for example one ending in
    // id/bid_smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
