/*
 * Binds the views of the phone-number verification layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * resolves the seven required children in a fixed order and builds the binding only when every one
 * exists. Otherwise it throws, naming the first absent id. Each resulting object only holds the
 * view references and the root returned by getRoot.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.certification.R;
import com.deadline.statebutton.StateButton;

public final class FragmentPhoneNumberVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind requires the given
   * view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindingPhone;

  @NonNull
  public final RoundButton getMsgCodeBt;

  @NonNull
  public final View msgBg;

  @NonNull
  public final AppCompatEditText msgCodeEt;

  @NonNull
  public final AppCompatTextView msgTitleTv;

  @NonNull
  public final View phoneBg;

  @NonNull
  public final StateButton submitBt;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and none is null.
   */
  private FragmentPhoneNumberVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindingPhone, @NonNull RoundButton getMsgCodeBt,
      @NonNull View msgBg, @NonNull AppCompatEditText msgCodeEt,
      @NonNull AppCompatTextView msgTitleTv, @NonNull View phoneBg, @NonNull StateButton submitBt) {
    this.rootView = rootView;
    this.bindingPhone = bindingPhone;
    this.getMsgCodeBt = getMsgCodeBt;
    this.msgBg = msgBg;
    this.msgCodeEt = msgCodeEt;
    this.msgTitleTv = msgTitleTv;
    this.phoneBg = phoneBg;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root for bind; the
    // parent is still passed so its layout params apply, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_phone_number_verification, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so calling with true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with id already
    // holding the id that failed.
    missingId: {
      id = R.id.binding_phone;
      AppCompatTextView bindingPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindingPhone == null) {
        break missingId;
      }

      id = R.id.get_msg_code_bt;
      RoundButton getMsgCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (getMsgCodeBt == null) {
        break missingId;
      }

      id = R.id.msg_bg;
      View msgBg = ViewBindings.findChildViewById(rootView, id);
      if (msgBg == null) {
        break missingId;
      }

      id = R.id.msg_code_et;
      AppCompatEditText msgCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (msgCodeEt == null) {
        break missingId;
      }

      id = R.id.msg_title_tv;
      AppCompatTextView msgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_bg;
      View phoneBg = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      StateButton submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all children were found.
      return new FragmentPhoneNumberVerificationBinding((ConstraintLayout) rootView, bindingPhone,
          getMsgCodeBt, msgBg, msgCodeEt, msgTitleTv, phoneBg, submitBt);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // ending in :id/submit_bt if submit_bt was the first missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
