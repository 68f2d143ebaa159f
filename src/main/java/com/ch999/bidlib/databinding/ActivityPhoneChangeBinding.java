/*
 * Declares the data-binding type for the activity_phone_change layout and exposes its navHost
 * container. The static inflate and bind overloads all route through ViewDataBinding, which builds
 * or reads the view tree and returns the binding registered for the layout. Each non-deprecated
 * overload passes DataBindingUtil.getDefaultComponent() to its deprecated twin, so both forms end
 * in the same call.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ch999.bidlib.R;

public abstract class ActivityPhoneChangeBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHost;

  /**
   * A subclass passes in the navHost view it has already found. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityPhoneChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHost = navHost;
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_phone_change, attaches it to root only when
    // attachToRoot is true, and binds the result.
    return ViewDataBinding.<ActivityPhoneChangeBinding>inflateInternal(inflater, R.layout.activity_phone_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, matching the one-argument inflate.
    return ViewDataBinding.<ActivityPhoneChangeBinding>inflateInternal(inflater, R.layout.activity_phone_change, null, false, component);
  }

  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view. The cast assumes
    // that binding is a subclass of this type.
    return (ActivityPhoneChangeBinding)bind(component, view, R.layout.activity_phone_change);
  }
}
