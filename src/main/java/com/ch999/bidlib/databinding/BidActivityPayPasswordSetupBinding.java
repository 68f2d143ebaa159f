/*
 * Declares the pay password setup screen binding: two password fields with visibility checkboxes,
 * a verification code input with its button, a title, a toolbar and a submit button. It also holds
 * two bindable listener variables. Their setters are abstract, so the subclass decides how a new
 * listener reaches the views. The inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent when no component is given. They then let ViewDataBinding
 * inflate or bind bid_activity_pay_password_setup, and the result is cast to this type.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.js.custom.widget.DeleteEditText;

public abstract class BidActivityPayPasswordSetupBinding extends ViewDataBinding {
  @NonNull
  public final DeleteEditText newPassword;

  @NonNull
  public final DeleteEditText newPasswordIdentify;

  @NonNull
  public final AppCompatCheckBox newPasswordIdentifyVisibility;

  @NonNull
  public final AppCompatCheckBox newPasswordVisibility;

  @NonNull
  public final AppCompatButton textButton;

  @NonNull
  public final TextView titleIdentify;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final AppCompatEditText verificationCode;

  @NonNull
  public final TextView verificationCodeBtn;

  /**
   * Change it only through the abstract setter. The field alone does not tell the binding that it
   * needs to rebind.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Holds one click listener for the whole layout, so handlers must tell views apart by the View
   * they receive.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views are passed in by the subclass after it has located them. Fields are assigned in the
   * same order as the parameters, and that order must match the subclass call.
   */
  protected BidActivityPayPasswordSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeleteEditText newPassword, DeleteEditText newPasswordIdentify,
      AppCompatCheckBox newPasswordIdentifyVisibility, AppCompatCheckBox newPasswordVisibility,
      AppCompatButton textButton, TextView titleIdentify, CustomToolBar toolbar,
      AppCompatEditText verificationCode, TextView verificationCodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPassword = newPassword;
    this.newPasswordIdentify = newPasswordIdentify;
    this.newPasswordIdentifyVisibility = newPasswordIdentifyVisibility;
    this.newPasswordVisibility = newPasswordVisibility;
    this.textButton = textButton;
    this.titleIdentify = titleIdentify;
    this.toolbar = toolbar;
    this.verificationCode = verificationCode;
    this.verificationCodeBtn = verificationCodeBtn;
  }

  /**
   * null is accepted and is the value returned by the getter until a listener is set.
   */
  public abstract void setOnCheckedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Delegates with the default component, so the deprecated overload below is the only one that
   * receives an explicit component.
   */
  @NonNull
  public static BidActivityPayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidActivityPayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses the layout id to create the matching binding, and attaches the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<BidActivityPayPasswordSetupBinding>inflateInternal(inflater, R.layout.bid_activity_pay_password_setup, root, attachToRoot, component);
  }

  @NonNull
  public static BidActivityPayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidActivityPayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<BidActivityPayPasswordSetupBinding>inflateInternal(inflater, R.layout.bid_activity_pay_password_setup, null, false, component);
  }

  /**
   * The view passed in must be the root of bid_activity_pay_password_setup. A view from another
   * layout gives a binding of another class, and the cast in the overload below fails.
   */
  public static BidActivityPayPasswordSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BidActivityPayPasswordSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with the fixed layout id and casts the result to this
    // type.
    return (BidActivityPayPasswordSetupBinding)bind(component, view, R.layout.bid_activity_pay_password_setup);
  }
}
