/*
 * Declares the data binding type for the fragment_phone_user_know layout, exposing a toolbar, a
 * tips TextView and a RoundButton as public final fields assigned once by the constructor. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * their deprecated counterparts. Those counterparts pass the layout id to ViewDataBinding, which
 * creates the concrete binding for the layout. No variable setters are declared, so the binding
 * only carries view references.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public abstract class FragmentPhoneUserKnowBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnChange;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final TextView phoneChangeTips;

  protected FragmentPhoneUserKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnChange, CustomToolBar customTool, TextView phoneChangeTips) {
    // The local field count is how many observable fields ViewDataBinding tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.customTool = customTool;
    this.phoneChangeTips = phoneChangeTips;
  }

  @NonNull
  public static FragmentPhoneUserKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneUserKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it. root
    // supplies layout parameters and, when attachToRoot is true, becomes the inflated view's
    // parent.
    return ViewDataBinding.<FragmentPhoneUserKnowBinding>inflateInternal(inflater, R.layout.fragment_phone_user_know, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneUserKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneUserKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned binding's root is not in
    // any view group yet.
    return ViewDataBinding.<FragmentPhoneUserKnowBinding>inflateInternal(inflater, R.layout.fragment_phone_user_know, null, false, component);
  }

  public static FragmentPhoneUserKnowBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneUserKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by layout id and not by examining view, so view must have been inflated
    // from fragment_phone_user_know for the cast and the fields to match.
    return (FragmentPhoneUserKnowBinding)bind(component, view, R.layout.fragment_phone_user_know);
  }
}
