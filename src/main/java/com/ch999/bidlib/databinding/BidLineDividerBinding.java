/*
 * Declares the data-binding entry points for the bid_line_divider layout. Each inflate overload
 * builds the tree through ViewDataBinding.inflateInternal, and each bind overload wraps an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent(), so
 * each pair differs only in who supplies the component.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;

public abstract class BidLineDividerBinding extends ViewDataBinding {
  /**
   * Forwards the component, the root view and the count of observed fields to ViewDataBinding.
   */
  protected BidLineDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BidLineDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidLineDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BidLineDividerBinding>inflateInternal(inflater, R.layout.bid_line_divider, root, attachToRoot, component);
  }

  @NonNull
  public static BidLineDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidLineDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, like the one-argument overload.
    return ViewDataBinding.<BidLineDividerBinding>inflateInternal(inflater, R.layout.bid_line_divider, null, false, component);
  }

  @NonNull
  public static BidLineDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidLineDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the result is cast
    // to this type.
    return (BidLineDividerBinding)bind(component, view, R.layout.bid_line_divider);
  }
}
