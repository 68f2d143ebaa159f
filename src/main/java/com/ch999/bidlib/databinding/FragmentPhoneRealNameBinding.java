/*
 * Declares the data binding type for the fragment_phone_real_name layout, exposing a toolbar, two
 * EditText inputs and a state button as public final fields assigned once by the constructor. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * their deprecated counterparts. Those counterparts pass the layout id to ViewDataBinding, which
 * creates the matching concrete subclass. The class declares no variable setters, so a binding of
 * this type only carries view references.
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
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;

public abstract class FragmentPhoneRealNameBinding extends ViewDataBinding {
  @NonNull
  public final StateButton btnChange;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final EditText userCodeInput;

  @NonNull
  public final EditText userNameInput;

  protected FragmentPhoneRealNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton btnChange, CustomToolBar customTool,
      EditText userCodeInput, EditText userNameInput) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding;
    // the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.customTool = customTool;
    this.userCodeInput = userCodeInput;
    this.userNameInput = userNameInput;
  }

  @NonNull
  public static FragmentPhoneRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding. root provides layout
    // parameters and, if attachToRoot is true, becomes the parent of the inflated view.
    return ViewDataBinding.<FragmentPhoneRealNameBinding>inflateInternal(inflater, R.layout.fragment_phone_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the binding's root begins detached from
    // any view group.
    return ViewDataBinding.<FragmentPhoneRealNameBinding>inflateInternal(inflater, R.layout.fragment_phone_real_name, null, false, component);
  }

  public static FragmentPhoneRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneRealNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by layout id rather than by inspecting view, so view must have been
    // inflated from fragment_phone_real_name for the cast and the field mapping to be right.
    return (FragmentPhoneRealNameBinding)bind(component, view, R.layout.fragment_phone_real_name);
  }
}
