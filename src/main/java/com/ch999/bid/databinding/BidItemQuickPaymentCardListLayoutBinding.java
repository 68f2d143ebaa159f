/*
 * Binds the bid_item_quick_payment_card_list_layout layout, keeping its LinearLayout root plus two
 * ImageViews and a TextView in final fields. Both inflate overloads finish in bind, which resolves
 * the three ids in order and throws a NullPointerException naming the first one missing.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;

public final class BidItemQuickPaymentCardListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankLogoIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final ImageView selectStateIv;

  private BidItemQuickPaymentCardListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankLogoIv, @NonNull TextView bankNameTv,
      @NonNull ImageView selectStateIv) {
    this.rootView = rootView;
    this.bankLogoIv = bankLogoIv;
    this.bankNameTv = bankNameTv;
    this.selectStateIv = selectStateIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemQuickPaymentCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemQuickPaymentCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the layout's own root back; parent, if given, only
    // shapes the root's LayoutParams unless attachToParent asks for the explicit addView below.
    View root = inflater.inflate(R.layout.bid_item_quick_payment_card_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemQuickPaymentCardListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.bank_logo_iv;
      ImageView bankLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoIv == null) {
        break missingId;
      }

      // Reached only once bank_logo_iv is found; a missing bank_name_tv leaves id at
      // R.id.bank_name_tv for the message after the block.
      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.select_state_iv;
      ImageView selectStateIv = ViewBindings.findChildViewById(rootView, id);
      if (selectStateIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new BidItemQuickPaymentCardListLayoutBinding((LinearLayout) rootView, bankLogoIv,
          bankNameTv, selectStateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
