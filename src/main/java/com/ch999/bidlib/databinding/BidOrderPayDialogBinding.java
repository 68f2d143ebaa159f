/*
 * Gives typed access to the thirteen child views of the bid_order_pay_dialog layout, whose root is
 * a LinearLayout. Inflating always goes through bind, which looks the children up in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names it. Only when all
 * are found does the private constructor run. Several fields hold widget subclasses such as
 * EditText, RoundButton, AppCompatTextView and NestedScrollView, and the layout must use those
 * classes under the matching ids.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidOrderPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountMoneyTv;

  @NonNull
  public final TextView bidAccountBalance;

  @NonNull
  public final EditText bidInputPaySmscode;

  @NonNull
  public final TextView bidPayPhone;

  @NonNull
  public final RoundButton btnPay;

  @NonNull
  public final TextView btnSendPaySmscode;

  @NonNull
  public final ImageView ivDctClose;

  @NonNull
  public final AppCompatTextView logisticsTv;

  @NonNull
  public final AppCompatTextView orderPayInfoTv;

  @NonNull
  public final NestedScrollView orderPromptSv;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * The constructor is private and reached only from bind, so no instance exists with a null
   * field.
   */
  private BidOrderPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountMoneyTv, @NonNull TextView bidAccountBalance,
      @NonNull EditText bidInputPaySmscode, @NonNull TextView bidPayPhone,
      @NonNull RoundButton btnPay, @NonNull TextView btnSendPaySmscode,
      @NonNull ImageView ivDctClose, @NonNull AppCompatTextView logisticsTv,
      @NonNull AppCompatTextView orderPayInfoTv, @NonNull NestedScrollView orderPromptSv,
      @NonNull TextView payMoneyTv, @NonNull TextView tvTitle,
      @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.accountMoneyTv = accountMoneyTv;
    this.bidAccountBalance = bidAccountBalance;
    this.bidInputPaySmscode = bidInputPaySmscode;
    this.bidPayPhone = bidPayPhone;
    this.btnPay = btnPay;
    this.btnSendPaySmscode = btnSendPaySmscode;
    this.ivDctClose = ivDctClose;
    this.logisticsTv = logisticsTv;
    this.orderPayInfoTv = orderPayInfoTv;
    this.orderPromptSv = orderPromptSv;
    this.payMoneyTv = payMoneyTv;
    this.tvTitle = tvTitle;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidOrderPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent LayoutParams, so the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidOrderPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here. When attachToParent is true it must be
    // non-null, because the root is added to it next.
    View root = inflater.inflate(R.layout.bid_order_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidOrderPayDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each null lookup jumps past the return and leaves id set to the missing child's resource, so
    // the lookups after it never run.
    missingId: {
      id = R.id.account_money_tv;
      TextView accountMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (accountMoneyTv == null) {
        break missingId;
      }

      id = R.id.bid_account_balance;
      TextView bidAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (bidAccountBalance == null) {
        break missingId;
      }

      id = R.id.bid_input_pay_smscode;
      // The variable's type fixes the cast, so a plain TextView under bid_input_pay_smscode would
      // throw ClassCastException here, not the missing-view error.
      EditText bidInputPaySmscode = ViewBindings.findChildViewById(rootView, id);
      if (bidInputPaySmscode == null) {
        break missingId;
      }

      id = R.id.bid_pay_phone;
      TextView bidPayPhone = ViewBindings.findChildViewById(rootView, id);
      if (bidPayPhone == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // btn_pay must be a RoundButton from the bidbase view package, or this assignment fails its
      // cast.
      RoundButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_send_pay_smscode;
      TextView btnSendPaySmscode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPaySmscode == null) {
        break missingId;
      }

      id = R.id.iv_dct_close;
      ImageView ivDctClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDctClose == null) {
        break missingId;
      }

      id = R.id.logistics_tv;
      // AppCompatTextView is a TextView subclass, so a plain TextView under logistics_tv fails
      // this cast; the same holds for order_pay_info_tv below.
      AppCompatTextView logisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTv == null) {
        break missingId;
      }

      id = R.id.order_pay_info_tv;
      AppCompatTextView orderPayInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayInfoTv == null) {
        break missingId;
      }

      id = R.id.order_prompt_sv;
      // order_prompt_sv is taken as a NestedScrollView, so any other container class fails with
      // ClassCastException.
      NestedScrollView orderPromptSv = ViewBindings.findChildViewById(rootView, id);
      if (orderPromptSv == null) {
        break missingId;
      }

      id = R.id.pay_money_tv;
      TextView payMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups, so a root that is not a LinearLayout but
      // has every child present fails here with ClassCastException.
      return new BidOrderPayDialogBinding((LinearLayout) rootView, accountMoneyTv,
          bidAccountBalance, bidInputPaySmscode, bidPayPhone, btnPay, btnSendPaySmscode, ivDctClose,
          logisticsTv, orderPayInfoTv, orderPromptSv, payMoneyTv, tvTitle, verificationLayout);
    }
    // Example: if verification_layout is the only absent view, the first twelve lookups pass and
    // id equals R.id.verification_layout. getResourceName then yields its
    // package:id/verification_layout form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
