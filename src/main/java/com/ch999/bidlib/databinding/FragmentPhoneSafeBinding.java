/*
 * Declares the data binding type for the fragment_phone_safe layout, exposing a toolbar, two
 * TextViews, a code EditText, a RoundButton and a state button as public final fields set once in
 * the constructor. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to their deprecated versions. Those versions give the layout id to
 * ViewDataBinding, which builds the concrete subclass. No variable setters exist, so the binding
 * serves as a holder of view references.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;

public abstract class FragmentPhoneSafeBinding extends ViewDataBinding {
  @NonNull
  public final EditText bidCodeInput;

  @NonNull
  public final StateButton btnChange;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final RoundButton verificationCodeBtn;

  @NonNull
  public final TextView verifyByInfo;

  @NonNull
  public final TextView verifyPhoneNumber;

  protected FragmentPhoneSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bidCodeInput, StateButton btnChange, CustomToolBar customTool,
      RoundButton verificationCodeBtn, TextView verifyByInfo, TextView verifyPhoneNumber) {
    // The local field count tells ViewDataBinding how many observable fields need listeners; the
    // concrete subclass supplies 0, so none are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.bidCodeInput = bidCodeInput;
    this.btnChange = btnChange;
    this.customTool = customTool;
    this.verificationCodeBtn = verificationCodeBtn;
    this.verifyByInfo = verifyByInfo;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @NonNull
  public static FragmentPhoneSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it. root contributes
    // layout parameters and, with attachToRoot true, receives the inflated view as a child.
    return ViewDataBinding.<FragmentPhoneSafeBinding>inflateInternal(inflater, R.layout.fragment_phone_safe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the root of the returned binding detached.
    return ViewDataBinding.<FragmentPhoneSafeBinding>inflateInternal(inflater, R.layout.fragment_phone_safe, null, false, component);
  }

  public static FragmentPhoneSafeBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component, for example a view already inflated
    // by a fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, not from view, so view has to come from
    // fragment_phone_safe for the cast and the field assignments to match.
    return (FragmentPhoneSafeBinding)bind(component, view, R.layout.fragment_phone_safe);
  }
}
