/*
 * Binds the bank card selection item, a LinearLayout with a bank icon, a check image and a bank
 * name text. Inflate creates the views and bind resolves the three children in that order,
 * returning a binding that holds them. A missing child stops bind with a NullPointerException
 * naming that child's ID.
 */
package com.ch999.bidlib.databinding;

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

import com.ch999.bidlib.R;

public final class BidItemSelectBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvBankName;

  private BidItemSelectBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBankIcon, @NonNull ImageView ivCheck, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
    this.ivCheck = ivCheck;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is forced to false so that manual attaching below is the only path; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.bid_item_select_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemSelectBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup depends on the previous one succeeding. For example, if iv_check is missing,
    // tv_bank_name is never searched, and the error names iv_check even when the name view is also
    // absent.
    missingId: {
      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new BidItemSelectBankCardBinding((LinearLayout) rootView, ivBankIcon, ivCheck,
          tvBankName);
    }
    // Only the break path reaches this line; a successful bind has already returned the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
