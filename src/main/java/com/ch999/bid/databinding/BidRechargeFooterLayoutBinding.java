/*
 * Binds the bid_recharge_footer_layout layout: a LinearLayout root holding one required
 * AppCompatTextView. inflate builds the tree and passes it to bind, which returns the binding or
 * throws naming recharge_precautions_tv when that view is absent.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;

public final class BidRechargeFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView rechargePrecautionsTv;

  private BidRechargeFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView rechargePrecautionsTv) {
    this.rootView = rootView;
    this.rechargePrecautionsTv = rechargePrecautionsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidRechargeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidRechargeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the footer's own root; attaching, when requested, is done by
    // hand right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_recharge_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidRechargeFooterLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      // With only one lookup, this id is the only one the error below can name.
      id = R.id.recharge_precautions_tv;
      AppCompatTextView rechargePrecautionsTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePrecautionsTv == null) {
        break missingId;
      }

      return new BidRechargeFooterLayoutBinding((LinearLayout) rootView, rechargePrecautionsTv);
    }
    // The resource name, in package:id/entry form, is appended to the fixed message before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
