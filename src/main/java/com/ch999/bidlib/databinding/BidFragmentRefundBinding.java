/*
 * Holds typed references to the eight required views of the bid_fragment_refund layout, whose root
 * is cast to LinearLayout. The inflate methods create the tree and pass its root to bind. bind
 * looks up the ids in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names it; otherwise it builds the binding through the private
 * constructor. Once built, the binding only exposes the found views and the root.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidFragmentRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bidLlRefundFahuo;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidRefreshLayout;

  /**
   * Typed as CheckBox, so its checked-state methods are available directly; a view of another
   * class at this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final CheckBox cbRefundCheckall;

  @NonNull
  public final LinearLayout llRefundCheckall;

  @NonNull
  public final TextView tvRefundFahuo;

  @NonNull
  public final TextView tvRefundViewAddress;

  /**
   * Private, and called only by bind after all eight views were found.
   */
  private BidFragmentRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bidLlRefundFahuo, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull RecyclerView bidRecyclerView, @NonNull SmartRefreshLayout bidRefreshLayout,
      @NonNull CheckBox cbRefundCheckall, @NonNull LinearLayout llRefundCheckall,
      @NonNull TextView tvRefundFahuo, @NonNull TextView tvRefundViewAddress) {
    this.rootView = rootView;
    this.bidLlRefundFahuo = bidLlRefundFahuo;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidRecyclerView = bidRecyclerView;
    this.bidRefreshLayout = bidRefreshLayout;
    this.cbRefundCheckall = cbRefundCheckall;
    this.llRefundCheckall = llRefundCheckall;
    this.tvRefundFahuo = tvRefundFahuo;
    this.tvRefundViewAddress = tvRefundViewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static BidFragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent, and bind searches
    // the right tree; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.bid_fragment_refund, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so on a break it still names the view that was not
      // found.
      id = R.id.bid_ll_refund_fahuo;
      LinearLayout bidLlRefundFahuo = ViewBindings.findChildViewById(rootView, id);
      if (bidLlRefundFahuo == null) {
        break missingId;
      }

      // The recharge binding uses the same R.id.bid_loading_layout constant; lookups are limited
      // to this rootView, so the two layouts do not interfere.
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

      id = R.id.cb_refund_checkall;
      CheckBox cbRefundCheckall = ViewBindings.findChildViewById(rootView, id);
      if (cbRefundCheckall == null) {
        break missingId;
      }

      id = R.id.ll_refund_checkall;
      LinearLayout llRefundCheckall = ViewBindings.findChildViewById(rootView, id);
      if (llRefundCheckall == null) {
        break missingId;
      }

      id = R.id.tv_refund_fahuo;
      TextView tvRefundFahuo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFahuo == null) {
        break missingId;
      }

      id = R.id.tv_refund_view_address;
      TextView tvRefundViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundViewAddress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new BidFragmentRefundBinding((LinearLayout) rootView, bidLlRefundFahuo,
          bidLoadingLayout, bidRecyclerView, bidRefreshLayout, cbRefundCheckall, llRefundCheckall,
          tvRefundFahuo, tvRefundViewAddress);
    }
    // Only reached through a break. It turns the failed id into its resource name, for example one
    // ending in id/tv_refund_fahuo if that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
