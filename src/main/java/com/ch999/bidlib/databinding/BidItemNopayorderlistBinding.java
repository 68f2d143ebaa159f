/*
 * Wraps one no-pay order list item and gives direct access to its order ID, pay and time-left text
 * views. inflate builds the view tree from bid_item_nopayorderlist and hands the new root to bind.
 * bind can also be called on a view the caller already has. bind looks up each child once, so
 * later code reads these fields instead of searching the tree again.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidlib.R;

public final class BidItemNopayorderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBoldTextView bidTvOrderId;

  @NonNull
  public final CustomBoldTextView bidTvPay;

  @NonNull
  public final TextView bidTvTimeleft;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * it only views that were found.
   */
  private BidItemNopayorderlistBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBoldTextView bidTvOrderId, @NonNull CustomBoldTextView bidTvPay,
      @NonNull TextView bidTvTimeleft) {
    this.rootView = rootView;
    this.bidTvOrderId = bidTvOrderId;
    this.bidTvPay = bidTvPay;
    this.bidTvTimeleft = bidTvTimeleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemNopayorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemNopayorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so it can supply layout params, but attach is false so
    // that the add happens explicitly below; passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.bid_item_nopayorderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemNopayorderlistBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and breaks out, id still holds the
    // view that was missing and the error can name it.
    int id;
    missingId: {
      id = R.id.bid_tv_orderId;
      CustomBoldTextView bidTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (bidTvOrderId == null) {
        break missingId;
      }

      id = R.id.bid_tv_pay;
      CustomBoldTextView bidTvPay = ViewBindings.findChildViewById(rootView, id);
      if (bidTvPay == null) {
        break missingId;
      }

      id = R.id.bid_tv_timeleft;
      TextView bidTvTimeleft = ViewBindings.findChildViewById(rootView, id);
      if (bidTvTimeleft == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new BidItemNopayorderlistBinding((LinearLayout) rootView, bidTvOrderId, bidTvPay,
          bidTvTimeleft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
