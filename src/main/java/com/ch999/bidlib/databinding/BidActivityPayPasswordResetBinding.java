/*
 * Declares the pay password reset screen binding: seven view fields plus two bindable listener
 * variables, one for check changes and one for clicks. The listener setters are abstract, and the
 * subclass that implements them marks the binding dirty so the next pass applies the listener to
 * the views. Every inflate and bind overload ends in the version that takes a component, filling
 * in DataBindingUtil.getDefaultComponent where none is given. ViewDataBinding then inflates or
 * binds the bid_activity_pay_password_reset layout and returns the instance for this layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.js.custom.widget.DeleteEditText;

public abstract class BidActivityPayPasswordResetBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPassword;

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
  public final CustomToolBar toolbar;

  /**
   * Write it only through setOnCheckedChangeListener. Assigning the field directly sets no dirty
   * bit, so the checkboxes would keep the old listener.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Read by the click callbacks when a click happens, so the current value takes effect without
   * rebinding views.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views arrive
   * already looked up by the subclass.
   */
  protected BidActivityPayPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetPassword, DeleteEditText newPassword, DeleteEditText newPasswordIdentify,
      AppCompatCheckBox newPasswordIdentifyVisibility, AppCompatCheckBox newPasswordVisibility,
      AppCompatButton textButton, CustomToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPassword = forgetPassword;
    this.newPassword = newPassword;
    this.newPasswordIdentify = newPasswordIdentify;
    this.newPasswordIdentifyVisibility = newPasswordIdentifyVisibility;
    this.newPasswordVisibility = newPasswordVisibility;
    this.textButton = textButton;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind. null is allowed and
   * clears the listener from the views on the next pass.
   */
  public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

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
   * Passes root and attachToRoot through to ViewDataBinding, which handles both inflating and
   * attaching.
   */
  @NonNull
  public static BidActivityPayPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidActivityPayPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, and the result is cast to this type.
    return ViewDataBinding.<BidActivityPayPasswordResetBinding>inflateInternal(inflater, R.layout.bid_activity_pay_password_reset, root, attachToRoot, component);
  }

  @NonNull
  public static BidActivityPayPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidActivityPayPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BidActivityPayPasswordResetBinding>inflateInternal(inflater, R.layout.bid_activity_pay_password_reset, null, false, component);
  }

  /**
   * The view must come from bid_activity_pay_password_reset, because bind picks the binding class
   * by that layout id.
   */
  public static BidActivityPayPasswordResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BidActivityPayPasswordResetBinding bind(@NonNull View view, @Nullable Object component) {
    return (BidActivityPayPasswordResetBinding)bind(component, view, R.layout.bid_activity_pay_password_reset);
  }
}
