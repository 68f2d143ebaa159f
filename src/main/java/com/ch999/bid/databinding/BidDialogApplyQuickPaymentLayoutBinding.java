/*
 * Binds the bid_dialog_apply_quick_payment_layout layout, resolving eight required child views
 * under a LinearLayout root into final fields. The inflate overloads build the tree and end in
 * bind, which can also be applied to an existing tree. Lookups run in a fixed order and the first
 * missing id aborts the whole bind with an exception, so callers get either every view or none.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;
import com.ch999.bidbase.view.RoundButton;
import com.deadline.statebutton.StateButton;

public final class BidDialogApplyQuickPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView receiveVerificationTipsTv;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final StateButton surePayTv;

  @NonNull
  public final EditText verificationCodeEt;

  @NonNull
  public final RoundButton verificationCodeTv;

  /**
   * A separate LinearLayout inside the layout, found by its own id; it is not the root, which
   * stays private and is reached through getRoot.
   */
  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * Only bind calls this constructor, and only after each of the eight views has been found.
   */
  private BidDialogApplyQuickPaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankNameTv, @NonNull ImageView closeIv,
      @NonNull TextView receiveVerificationTipsTv, @NonNull TextView rechargeAmountTv,
      @NonNull StateButton surePayTv, @NonNull EditText verificationCodeEt,
      @NonNull RoundButton verificationCodeTv, @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.bankNameTv = bankNameTv;
    this.closeIv = closeIv;
    this.receiveVerificationTipsTv = receiveVerificationTipsTv;
    this.rechargeAmountTv = rechargeAmountTv;
    this.surePayTv = surePayTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeTv = verificationCodeTv;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogApplyQuickPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogApplyQuickPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // parent while still using parent, when non-null, to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.bid_dialog_apply_quick_payment_layout, parent, false);
    // attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogApplyQuickPaymentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Example: if bank_name_tv, close_iv and receive_verification_tips_tv are found but
      // recharge_amount_tv is not, id holds R.id.recharge_amount_tv at the break and the thrown
      // message names that entry.
      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.receive_verification_tips_tv;
      TextView receiveVerificationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveVerificationTipsTv == null) {
        break missingId;
      }

      id = R.id.recharge_amount_tv;
      TextView rechargeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      id = R.id.sure_pay_tv;
      StateButton surePayTv = ViewBindings.findChildViewById(rootView, id);
      if (surePayTv == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      EditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      RoundButton verificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is of another type.
      return new BidDialogApplyQuickPaymentLayoutBinding((LinearLayout) rootView, bankNameTv,
          closeIv, receiveVerificationTipsTv, rechargeAmountTv, surePayTv, verificationCodeEt,
          verificationCodeTv, verificationLayout);
    }
    // The name has the form package:id/entry and is taken from the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
