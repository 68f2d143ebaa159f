/*
 * Declares the data-bound view holder for the item_easy_buy_selection_brand layout. It exposes the
 * layout's two views and a single bindable brand variable. setBrand is abstract, so how a brand
 * reaches the views is decided by the concrete subclass, while getBrand reads the stored field.
 * The inflate and bind overloads either supply the default binding component or pass the given one
 * through to ViewDataBinding, which inflates or maps the layout and returns the concrete binding.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.data.BrandListBean;
import com.ch999.bidbase.view.TextImageView;

/**
 * Static factories return this abstract type, so callers never depend on the concrete subclass.
 */
public abstract class ItemEasyBuySelectionBrandBinding extends ViewDataBinding {
  @NonNull
  public final TextImageView tvAppNavigationItemName;

  @NonNull
  public final FrameLayout vMenuLeftGround;

  /**
   * Written through the abstract setter and read by getBrand. It may be null.
   */
  @Bindable
  protected BrandListBean mBrand;

  /**
   * The two views arrive already located and cast by the subclass, and _localFieldCount is passed
   * straight to the base class.
   */
  protected ItemEasyBuySelectionBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextImageView tvAppNavigationItemName, FrameLayout vMenuLeftGround) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppNavigationItemName = tvAppNavigationItemName;
    this.vMenuLeftGround = vMenuLeftGround;
  }

  public abstract void setBrand(@Nullable BrandListBean brand);

  @Nullable
  public BrandListBean getBrand() {
    return mBrand;
  }

  @NonNull
  public static ItemEasyBuySelectionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the usual choice for adapter rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEasyBuySelectionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new root to root only when attachToRoot is true; otherwise root only informs
    // the layout params.
    return ViewDataBinding.<ItemEasyBuySelectionBrandBinding>inflateInternal(inflater, R.layout.item_easy_buy_selection_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEasyBuySelectionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEasyBuySelectionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, leaving the caller to add the view to a container.
    return ViewDataBinding.<ItemEasyBuySelectionBrandBinding>inflateInternal(inflater, R.layout.item_easy_buy_selection_brand, null, false, component);
  }

  public static ItemEasyBuySelectionBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEasyBuySelectionBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding registered for this layout id, cast to this type.
    return (ItemEasyBuySelectionBrandBinding)bind(component, view, R.layout.item_easy_buy_selection_brand);
  }
}
