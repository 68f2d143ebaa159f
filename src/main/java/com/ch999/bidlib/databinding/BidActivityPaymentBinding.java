/*
 * Holds typed references to the payment screen's views: a loading layout, a toolbar, an included
 * divider, a content area, a list, three text views and a plain view. bind looks up each child and
 * throws on the first one that is missing. The root FrameLayout doubles as the layoutMain
 * reference.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;

public final class BidActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BidLineDividerBinding bidLine;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvPayItem;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View view;

  /**
   * Private, so each instance is built by bind after its lookups have succeeded.
   */
  private BidActivityPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull BidLineDividerBinding bidLine, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull CustomToolBar customTool, @NonNull FrameLayout layoutMain,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvPayItem, @NonNull TextView tvHint,
      @NonNull TextView tvMoney, @NonNull TextView tvPay, @NonNull View view) {
    this.rootView = rootView;
    this.bidLine = bidLine;
    this.bidLoadingLayout = bidLoadingLayout;
    this.customTool = customTool;
    this.layoutMain = layoutMain;
    this.rlContent = rlContent;
    this.rvPayItem = rvPayItem;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bid_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.bid_line;
      // The order of the checks decides which id is reported when several views are missing:
      // bid_line is checked first and view last.
      View bidLine = ViewBindings.findChildViewById(rootView, id);
      if (bidLine == null) {
        break missingId;
      }
      // Binds the included divider layout through its own binding class.
      BidLineDividerBinding bidLineBinding = BidLineDividerBinding.bind(bidLine);

      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.customTool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so this step can never fail, and layoutMain and
      // getRoot return the same object.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_pay_item;
      RecyclerView rvPayItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPayItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed only as View, so callers get no narrower type for this child.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, which the layoutMain step above
      // already assumed.
      return new BidActivityPaymentBinding((FrameLayout) rootView, bidLineBinding,
          bidLoadingLayout, customTool, layoutMain, rlContent, rvPayItem, tvHint, tvMoney, tvPay,
          view);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
