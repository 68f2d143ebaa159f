/*
 * Gives typed access to the nine child views of the bid_other_pay_dialog layout, whose root is a
 * LinearLayout. Both inflate overloads delegate to bind, which checks the children in a fixed
 * order. It builds the binding only when all are found and otherwise throws a NullPointerException
 * naming the first missing id. The pay button is typed as StateButton, so the layout must use that
 * class under btn_pay.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.deadline.statebutton.StateButton;

public final class BidOtherPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidAccountBalance;

  @NonNull
  public final EditText bidInputPaySmscode;

  @NonNull
  public final TextView bidPayPhone;

  @NonNull
  public final StateButton btnPay;

  @NonNull
  public final TextView btnSendPaySmscode;

  @NonNull
  public final ImageView ivDctClose;

  @NonNull
  public final TextView payMountTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * The constructor is private, and bind calls it only after all nine lookups succeed, so every
   * public field is non-null.
   */
  private BidOtherPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidAccountBalance, @NonNull EditText bidInputPaySmscode,
      @NonNull TextView bidPayPhone, @NonNull StateButton btnPay,
      @NonNull TextView btnSendPaySmscode, @NonNull ImageView ivDctClose,
      @NonNull TextView payMountTv, @NonNull TextView tvTitle,
      @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.bidAccountBalance = bidAccountBalance;
    this.bidInputPaySmscode = bidInputPaySmscode;
    this.bidPayPhone = bidPayPhone;
    this.btnPay = btnPay;
    this.btnSendPaySmscode = btnSendPaySmscode;
    this.ivDctClose = ivDctClose;
    this.payMountTv = payMountTv;
    this.tvTitle = tvTitle;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidOtherPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the returned root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidOtherPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent on the next line, so a parent is then
    // required.
    View root = inflater.inflate(R.layout.bid_other_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidOtherPayDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // A null lookup breaks to the error path with id still naming that child, and later children
    // are not looked up.
    missingId: {
      id = R.id.bid_account_balance;
      TextView bidAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (bidAccountBalance == null) {
        break missingId;
      }

      id = R.id.bid_input_pay_smscode;
      // The target type comes from the variable, so a view under bid_input_pay_smscode that is not
      // an EditText throws ClassCastException here.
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
      // btn_pay must be a StateButton, and any other class under that id fails this cast.
      StateButton btnPay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pay_mount_tv;
      TextView payMountTv = ViewBindings.findChildViewById(rootView, id);
      if (payMountTv == null) {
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

      // The root cast follows all lookups, so a root of another class with every child present
      // fails here with ClassCastException.
      return new BidOtherPayDialogBinding((LinearLayout) rootView, bidAccountBalance,
          bidInputPaySmscode, bidPayPhone, btnPay, btnSendPaySmscode, ivDctClose, payMountTv,
          tvTitle, verificationLayout);
    }
    // Example: a layout lacking pay_mount_tv passes the first six lookups and leaves id at
    // R.id.pay_mount_tv, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
