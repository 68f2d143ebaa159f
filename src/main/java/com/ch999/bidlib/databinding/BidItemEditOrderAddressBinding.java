/*
 * Binds the order address item layout, rooted in a ConstraintLayout, to typed references for three
 * images (check, default, edit) and three texts (address, name, phone). Both inflate overloads
 * funnel into bind. bind finds each child by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that carries its resource name. Otherwise it returns
 * a holder whose fields never change.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemEditOrderAddressBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as ConstraintLayout because bind casts the given view
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditAddressCheck;

  @NonNull
  public final ImageView ivEditAddressDefault;

  @NonNull
  public final ImageView ivEditAddressEdit;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvEditAddressName;

  @NonNull
  public final TextView tvEditAddressPhone;

  private BidItemEditOrderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditAddressCheck, @NonNull ImageView ivEditAddressDefault,
      @NonNull ImageView ivEditAddressEdit, @NonNull TextView tvEditAddress,
      @NonNull TextView tvEditAddressName, @NonNull TextView tvEditAddressPhone) {
    this.rootView = rootView;
    this.ivEditAddressCheck = ivEditAddressCheck;
    this.ivEditAddressDefault = ivEditAddressDefault;
    this.ivEditAddressEdit = ivEditAddressEdit;
    this.tvEditAddress = tvEditAddress;
    this.tvEditAddressName = tvEditAddressName;
    this.tvEditAddressPhone = tvEditAddressPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemEditOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemEditOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching happens separately below. A true attachToParent with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bid_item_edit_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemEditOrderAddressBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: check, default, edit, address, name, phone. If both the name and
    // phone texts are missing, id stops at R.id.tv_edit_address_name, and only that name appears
    // in the message.
    missingId: {
      id = R.id.iv_edit_address_check;
      ImageView ivEditAddressCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddressCheck == null) {
        break missingId;
      }

      id = R.id.iv_edit_address_default;
      ImageView ivEditAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddressDefault == null) {
        break missingId;
      }

      id = R.id.iv_edit_address_edit;
      ImageView ivEditAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddressEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_address_name;
      TextView tvEditAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddressName == null) {
        break missingId;
      }

      id = R.id.tv_edit_address_phone;
      TextView tvEditAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddressPhone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after every
      // child lookup has passed.
      return new BidItemEditOrderAddressBinding((ConstraintLayout) rootView, ivEditAddressCheck,
          ivEditAddressDefault, ivEditAddressEdit, tvEditAddress, tvEditAddressName,
          tvEditAddressPhone);
    }
    // Reached only through a break, with id still holding the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
