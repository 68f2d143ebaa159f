/*
 * Abstract data binding for the item_address_select layout, exposing a checkbox, a name-and-phone
 * TextView, a RoundButton and an address TextView as final fields set through the protected
 * constructor. The static inflate and bind methods delegate to ViewDataBinding with a
 * DataBindingComponent, by default the one from DataBindingUtil. ViewDataBinding then creates the
 * concrete binding class for this layout, such as ItemAddressSelectBindingImpl.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public abstract class ItemAddressSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChooseAddress;

  @NonNull
  public final TextView nameAndPhone;

  @NonNull
  public final RoundButton rbDefault;

  @NonNull
  public final TextView realAddress;

  protected ItemAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChooseAddress, TextView nameAndPhone, RoundButton rbDefault, TextView realAddress) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemAddressSelectBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChooseAddress = cbChooseAddress;
    this.nameAndPhone = nameAndPhone;
    this.rbDefault = rbDefault;
    this.realAddress = realAddress;
  }

  @NonNull
  public static ItemAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressSelectBinding>inflateInternal(inflater, R.layout.item_address_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout params are applied to the
    // root.
    return ViewDataBinding.<ItemAddressSelectBinding>inflateInternal(inflater, R.layout.item_address_select, null, false, component);
  }

  public static ItemAddressSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets DataBinding pick the binding class for that layout, so view
    // should be the root of an item_address_select inflation.
    return (ItemAddressSelectBinding)bind(component, view, R.layout.item_address_select);
  }
}
