/*
 * Gives typed access to the views of the bid_activity_reset_password layout: a toolbar, three
 * EditText inputs, a LinearLayout container, a StateButton and a RoundButton. Callers obtain an
 * instance from inflate, which creates the tree and delegates to bind, or from bind on an existing
 * tree. bind checks seven ids one after another and throws at the first absent one, so a holder
 * exists only when all seven views were found. Fields are final and set once in the private
 * constructor, so the references never change for the life of the holder.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;

public final class BidActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPasswordIdentify;

  /**
   * bind assigns the view found under password_bg to a LinearLayout, so that id must name a
   * LinearLayout or the assignment fails.
   */
  @NonNull
  public final LinearLayout passwordBg;

  @NonNull
  public final StateButton resetPasswordBtn;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final RoundButton verificationCodeBtn;

  private BidActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar customTool, @NonNull EditText newPassword,
      @NonNull EditText newPasswordIdentify, @NonNull LinearLayout passwordBg,
      @NonNull StateButton resetPasswordBtn, @NonNull EditText verificationCode,
      @NonNull RoundButton verificationCodeBtn) {
    this.rootView = rootView;
    this.customTool = customTool;
    this.newPassword = newPassword;
    this.newPasswordIdentify = newPasswordIdentify;
    this.passwordBg = passwordBg;
    this.resetPasswordBtn = resetPasswordBtn;
    this.verificationCode = verificationCode;
    this.verificationCodeBtn = verificationCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps bind working on the layout's
    // own root. With attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.bid_activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_identify;
      EditText newPasswordIdentify = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordIdentify == null) {
        break missingId;
      }

      id = R.id.password_bg;
      LinearLayout passwordBg = ViewBindings.findChildViewById(rootView, id);
      if (passwordBg == null) {
        break missingId;
      }

      id = R.id.reset_password_btn;
      StateButton resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_btn;
      RoundButton verificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeBtn == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // EditText type, so a swap would still compile but wire the wrong views to fields.
      return new BidActivityResetPasswordBinding((LinearLayout) rootView, customTool, newPassword,
          newPasswordIdentify, passwordBg, resetPasswordBtn, verificationCode, verificationCodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
