/*
 * Wraps the root and seven child views of the bid_dialog_open_quick_payment_layout resource in one
 * object, so callers reach each view through a typed final field instead of looking it up by id.
 * Either inflate overload creates the view tree and passes it to bind. bind finds each required
 * child, builds the instance through the private constructor, and throws if any child is absent.
 * bind can also be called directly on a tree inflated elsewhere, and once an instance is built its
 * root and fields never change.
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

public final class BidDialogOpenQuickPaymentLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView bankNoTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final StateButton openTv;

  @NonNull
  public final TextView receiveVerificationTipsTv;

  /**
   * Typed as EditText, so callers can read or set the entered text without casting.
   */
  @NonNull
  public final EditText verificationCodeEt;

  @NonNull
  public final TextView verificationCodeTv;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private BidDialogOpenQuickPaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankNameTv, @NonNull TextView bankNoTv, @NonNull ImageView closeIv,
      @NonNull StateButton openTv, @NonNull TextView receiveVerificationTipsTv,
      @NonNull EditText verificationCodeEt, @NonNull TextView verificationCodeTv) {
    this.rootView = rootView;
    this.bankNameTv = bankNameTv;
    this.bankNoTv = bankNoTv;
    this.closeIv = closeIv;
    this.openTv = openTv;
    this.receiveVerificationTipsTv = receiveVerificationTipsTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeTv = verificationCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogOpenQuickPaymentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout attributes are not turned into layout
    // parameters until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogOpenQuickPaymentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself rather than the
    // parent, while a non-null parent still supplies layout parameters; the attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.bid_dialog_open_quick_payment_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogOpenQuickPaymentLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Children are looked up in this fixed order, so if bank_no_tv and close_iv are both absent
    // the error names bank_no_tv. Each step stores its id before the lookup so the exit path knows
    // which one failed.
    missingId: {
      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.bank_no_tv;
      TextView bankNoTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNoTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.open_tv;
      StateButton openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.receive_verification_tips_tv;
      TextView receiveVerificationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveVerificationTipsTv == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      EditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      TextView verificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BidDialogOpenQuickPaymentLayoutBinding((LinearLayout) rootView, bankNameTv,
          bankNoTv, closeIv, openTv, receiveVerificationTipsTv, verificationCodeEt,
          verificationCodeTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
