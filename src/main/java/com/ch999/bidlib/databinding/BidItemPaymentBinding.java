/*
 * Binds the bid_item_payment layout: two TextViews, pay_key and pay_value, under a FrameLayout
 * root. inflate builds the layout, and bind resolves both ids before constructing the object.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView payKey;

  @NonNull
  public final TextView payValue;

  private BidItemPaymentBinding(@NonNull FrameLayout rootView, @NonNull TextView payKey,
      @NonNull TextView payValue) {
    this.rootView = rootView;
    this.payKey = payKey;
    this.payValue = payValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    // If pay_key is missing, pay_value is never searched; id keeps R.id.pay_key and the exception
    // below names it.
    missingId: {
      id = R.id.pay_key;
      TextView payKey = ViewBindings.findChildViewById(rootView, id);
      if (payKey == null) {
        break missingId;
      }

      id = R.id.pay_value;
      TextView payValue = ViewBindings.findChildViewById(rootView, id);
      if (payValue == null) {
        break missingId;
      }

      return new BidItemPaymentBinding((FrameLayout) rootView, payKey, payValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
