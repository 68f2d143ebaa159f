/*
 * Binds the views of the bid_activity_forget_password layout to typed fields: a toolbar, four text
 * inputs and two buttons found beneath a LinearLayout root. The inflate overloads build the tree
 * from the layout and pass its root to bind. bind looks up each of the seven required children by
 * id, in field order, and throws on the first one that is missing. The private constructor only
 * stores the references that bind found.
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

public final class BidActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPasswordIdentify;

  @NonNull
  public final StateButton resetPasswordBtn;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final RoundButton verificationCodeBtn;

  private BidActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar customTool, @NonNull EditText mobileNumber,
      @NonNull EditText newPassword, @NonNull EditText newPasswordIdentify,
      @NonNull StateButton resetPasswordBtn, @NonNull EditText verificationCode,
      @NonNull RoundButton verificationCodeBtn) {
    this.rootView = rootView;
    this.customTool = customTool;
    this.mobileNumber = mobileNumber;
    this.newPassword = newPassword;
    this.newPasswordIdentify = newPasswordIdentify;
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
  public static BidActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the detail binding, the root is inflated unattached and added to parent afterwards, so
   * bind receives the inflated root rather than the parent; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static BidActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order starting with custom_tool, so when several views are missing only
    // the first in this order appears in the error.
    missingId: {
      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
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

      // No field here aliases the root; the cast throws ClassCastException if rootView is not a
      // LinearLayout, after all seven lookups have passed.
      return new BidActivityForgetPasswordBinding((LinearLayout) rootView, customTool, mobileNumber,
          newPassword, newPasswordIdentify, resetPasswordBtn, verificationCode,
          verificationCodeBtn);
    }
    // Converts the saved id into its resource name for the message; if no resource matches the id,
    // getResourceName throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
