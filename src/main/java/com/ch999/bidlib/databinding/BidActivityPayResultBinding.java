/*
 * Holds typed references to the payment-result screen's views: a toolbar, an included divider,
 * success and failure panels, a list and four text views. inflate creates the layout, and bind
 * checks that each required child exists before any reference is stored. A missing child stops
 * binding with an exception that names it.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BidLineDividerBinding bidLine;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final LinearLayout layoutPayFail;

  @NonNull
  public final LinearLayout layoutPaySuccess;

  @NonNull
  public final RecyclerView rvPayItem;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFailHint;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvSuccessHint;

  /**
   * Private, so every instance comes from bind, after each view has been checked for null.
   */
  private BidActivityPayResultBinding(@NonNull RelativeLayout rootView,
      @NonNull BidLineDividerBinding bidLine, @NonNull CustomToolBar customTool,
      @NonNull LinearLayout layoutPayFail, @NonNull LinearLayout layoutPaySuccess,
      @NonNull RecyclerView rvPayItem, @NonNull TextView tvBack, @NonNull TextView tvFailHint,
      @NonNull TextView tvFailReason, @NonNull TextView tvSuccessHint) {
    this.rootView = rootView;
    this.bidLine = bidLine;
    this.customTool = customTool;
    this.layoutPayFail = layoutPayFail;
    this.layoutPaySuccess = layoutPaySuccess;
    this.rvPayItem = rvPayItem;
    this.tvBack = tvBack;
    this.tvFailHint = tvFailHint;
    this.tvFailReason = tvFailReason;
    this.tvSuccessHint = tvSuccessHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params, then attaches by
    // hand. This way bind always receives the layout's own root. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bid_activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.bid_line;
      // Lookups run in field order, and the first missing view is the one reported. For example,
      // if both bid_line and tv_back are absent, the error names bid_line.
      View bidLine = ViewBindings.findChildViewById(rootView, id);
      if (bidLine == null) {
        break missingId;
      }
      // The divider is an included layout, so it is wrapped in its own binding, which runs its own
      // checks on its children.
      BidLineDividerBinding bidLineBinding = BidLineDividerBinding.bind(bidLine);

      id = R.id.customTool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.layout_pay_fail;
      LinearLayout layoutPayFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayFail == null) {
        break missingId;
      }

      id = R.id.layout_pay_success;
      LinearLayout layoutPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaySuccess == null) {
        break missingId;
      }

      id = R.id.rv_pay_item;
      RecyclerView rvPayItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPayItem == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_fail_hint;
      TextView tvFailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFailHint == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_success_hint;
      TextView tvSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new BidActivityPayResultBinding((RelativeLayout) rootView, bidLineBinding, customTool,
          layoutPayFail, layoutPaySuccess, rvPayItem, tvBack, tvFailHint, tvFailReason,
          tvSuccessHint);
    }
    // Reached only by a break, with id holding the view that was last looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
