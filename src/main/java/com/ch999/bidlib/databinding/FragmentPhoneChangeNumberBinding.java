/*
 * Declares the data binding type for the fragment_phone_change_number layout, exposing a toolbar,
 * a new-number EditText, a captcha view and a state button as public final fields set once by the
 * constructor. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to their deprecated counterparts. Those counterparts hand the layout id to
 * ViewDataBinding, which builds the concrete subclass for it. No variable setters are declared, so
 * a binding of this type carries view references only.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.CaptchaInfoView;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;

public abstract class FragmentPhoneChangeNumberBinding extends ViewDataBinding {
  @NonNull
  public final StateButton btnChange;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final EditText newCallInput;

  @NonNull
  public final CaptchaInfoView textMessageCaptchaView;

  protected FragmentPhoneChangeNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton btnChange, CustomToolBar customTool,
      EditText newCallInput, CaptchaInfoView textMessageCaptchaView) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.customTool = customTool;
    this.newCallInput = newCallInput;
    this.textMessageCaptchaView = textMessageCaptchaView;
  }

  @NonNull
  public static FragmentPhoneChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent is set in DataBindingUtil; when none has been set
    // this is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding made for it. root supplies
    // layout parameters and, when attachToRoot is true, becomes the inflated view's parent.
    return ViewDataBinding.<FragmentPhoneChangeNumberBinding>inflateInternal(inflater, R.layout.fragment_phone_change_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the returned binding's root starts detached.
    return ViewDataBinding.<FragmentPhoneChangeNumberBinding>inflateInternal(inflater, R.layout.fragment_phone_change_number, null, false, component);
  }

  public static FragmentPhoneChangeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneChangeNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by the layout id, not by inspecting view, so view must come from
    // fragment_phone_change_number for the cast and the field mapping to hold.
    return (FragmentPhoneChangeNumberBinding)bind(component, view, R.layout.fragment_phone_change_number);
  }
}
