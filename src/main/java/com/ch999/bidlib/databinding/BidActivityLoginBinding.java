/*
 * Gives typed access to the views of the bid_activity_login layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already built view hierarchy to bind. Both paths end in bind, which looks up each of the
 * twenty child views by id and passes them to the private constructor. If any lookup fails, no
 * binding is built and a NullPointerException naming the first missing id is thrown, so a returned
 * binding holds a reference in every field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, and because bind rejects any null
   * lookup, none is null on a constructed binding.
   */
  @NonNull
  public final LinearLayout accountArea;

  @NonNull
  public final ImageView bidAccountCancel;

  @NonNull
  public final EditText bidAccountInput;

  @NonNull
  public final EditText bidCodeInput;

  @NonNull
  public final TextView bidForgetPasswordBtn;

  @NonNull
  public final TextView bidLoginBtn;

  @NonNull
  public final ImageView bidMobileCancel;

  @NonNull
  public final EditText bidMobileInput;

  @NonNull
  public final EditText bidPasswordInput;

  @NonNull
  public final ImageView bidPasswordVisibleBtn;

  @NonNull
  public final ImageView bidPsdCancel;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout messageArea;

  @NonNull
  public final AppCompatCheckBox privacyCb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView typeAccount;

  @NonNull
  public final TextView typeMessage;

  @NonNull
  public final TextView verificationCodeBtn;

  /**
   * Private so that instances come only from bind, which checks every argument first. The
   * parameter order must match the argument order of the constructor call at the end of bind:
   * several parameters share a type, so swapping two of them would still compile.
   */
  private BidActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountArea, @NonNull ImageView bidAccountCancel,
      @NonNull EditText bidAccountInput, @NonNull EditText bidCodeInput,
      @NonNull TextView bidForgetPasswordBtn, @NonNull TextView bidLoginBtn,
      @NonNull ImageView bidMobileCancel, @NonNull EditText bidMobileInput,
      @NonNull EditText bidPasswordInput, @NonNull ImageView bidPasswordVisibleBtn,
      @NonNull ImageView bidPsdCancel, @NonNull CustomToolBar customTool,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout messageArea,
      @NonNull AppCompatCheckBox privacyCb, @NonNull TextView title, @NonNull TextView tvLogin,
      @NonNull TextView typeAccount, @NonNull TextView typeMessage,
      @NonNull TextView verificationCodeBtn) {
    this.rootView = rootView;
    this.accountArea = accountArea;
    this.bidAccountCancel = bidAccountCancel;
    this.bidAccountInput = bidAccountInput;
    this.bidCodeInput = bidCodeInput;
    this.bidForgetPasswordBtn = bidForgetPasswordBtn;
    this.bidLoginBtn = bidLoginBtn;
    this.bidMobileCancel = bidMobileCancel;
    this.bidMobileInput = bidMobileInput;
    this.bidPasswordInput = bidPasswordInput;
    this.bidPasswordVisibleBtn = bidPasswordVisibleBtn;
    this.bidPsdCancel = bidPsdCancel;
    this.customTool = customTool;
    this.llAgreement = llAgreement;
    this.messageArea = messageArea;
    this.privacyCb = privacyCb;
    this.title = title;
    this.tvLogin = tvLogin;
    this.typeAccount = typeAccount;
    this.typeMessage = typeMessage;
    this.verificationCodeBtn = verificationCodeBtn;
  }

  /**
   * Returns the same view that was passed to bind, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result is left detached for the caller to place.
   */
  @NonNull
  public static BidActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent is still used to
    // build the root's layout parameters, and attaching is done by hand below. This way the
    // inflated root, rather than the parent the inflater would return, is what reaches bind.
    View root = inflater.inflate(R.layout.bid_activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent reaches this call and throws
      // NullPointerException, so callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated hierarchy, searching for each view below rootView. rootView itself must
   * be a ConstraintLayout, or the cast in the final constructor call throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static BidActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // resource. Lookups run in this fixed order, so if both bid_code_input and title are absent,
      // only bid_code_input is reported.
      id = R.id.account_area;
      LinearLayout accountArea = ViewBindings.findChildViewById(rootView, id);
      if (accountArea == null) {
        break missingId;
      }

      id = R.id.bid_account_cancel;
      ImageView bidAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (bidAccountCancel == null) {
        break missingId;
      }

      id = R.id.bid_account_input;
      EditText bidAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (bidAccountInput == null) {
        break missingId;
      }

      id = R.id.bid_code_input;
      EditText bidCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (bidCodeInput == null) {
        break missingId;
      }

      id = R.id.bid_forget_password_btn;
      TextView bidForgetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidForgetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.bid_login_btn;
      TextView bidLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidLoginBtn == null) {
        break missingId;
      }

      id = R.id.bid_mobile_cancel;
      ImageView bidMobileCancel = ViewBindings.findChildViewById(rootView, id);
      if (bidMobileCancel == null) {
        break missingId;
      }

      id = R.id.bid_mobile_input;
      EditText bidMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (bidMobileInput == null) {
        break missingId;
      }

      id = R.id.bid_password_input;
      EditText bidPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (bidPasswordInput == null) {
        break missingId;
      }

      id = R.id.bid_password_visible_btn;
      ImageView bidPasswordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidPasswordVisibleBtn == null) {
        break missingId;
      }

      id = R.id.bid_psd_cancel;
      ImageView bidPsdCancel = ViewBindings.findChildViewById(rootView, id);
      if (bidPsdCancel == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.message_area;
      LinearLayout messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.privacy_cb;
      AppCompatCheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.type_account;
      TextView typeAccount = ViewBindings.findChildViewById(rootView, id);
      if (typeAccount == null) {
        break missingId;
      }

      id = R.id.type_message;
      TextView typeMessage = ViewBindings.findChildViewById(rootView, id);
      if (typeMessage == null) {
        break missingId;
      }

      id = R.id.verification_code_btn;
      TextView verificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeBtn == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; returning here skips the error path
      // after the block.
      return new BidActivityLoginBinding((ConstraintLayout) rootView, accountArea,
          bidAccountCancel, bidAccountInput, bidCodeInput, bidForgetPasswordBtn, bidLoginBtn,
          bidMobileCancel, bidMobileInput, bidPasswordInput, bidPasswordVisibleBtn, bidPsdCancel,
          customTool, llAgreement, messageArea, privacyCb, title, tvLogin, typeAccount, typeMessage,
          verificationCodeBtn);
    }
    // Turns the numeric id into its resource name in package:id/entry form, so a missing
    // verification_code_btn yields a message ending in id/verification_code_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
