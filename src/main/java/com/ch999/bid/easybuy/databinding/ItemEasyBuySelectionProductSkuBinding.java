/*
 * Declares the holder for a SKU chip whose only view is a RoundButton from
 * item_easy_buy_selection_product_sku, with a bindable position and SKU. Callers obtain it through
 * the static inflate or bind methods, which hand the layout id to the data-binding library. They
 * then supply data through setSku and setPosition on the concrete subclass.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.easybuy.R;
import com.ch999.bid.easybuy.bean.ProductSkuListEntity;
import com.ch999.bidbase.view.RoundButton;

public abstract class ItemEasyBuySelectionProductSkuBinding extends ViewDataBinding {
  /**
   * The RoundButton is the layout's root and also its only bound view; the concrete binding writes
   * the SKU's product color text into it.
   */
  @NonNull
  public final RoundButton ivAppNavigationIcon;

  /**
   * Stored for getPosition; the concrete binding does not use it when updating the view.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * SKU whose productColor becomes the button text.
   */
  @Bindable
  protected ProductSkuListEntity.Sku mSku;

  protected ItemEasyBuySelectionProductSkuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton ivAppNavigationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppNavigationIcon = ivAppNavigationIcon;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSku(@Nullable ProductSkuListEntity.Sku sku);

  @Nullable
  public ProductSkuListEntity.Sku getSku() {
    return mSku;
  }

  @NonNull
  public static ItemEasyBuySelectionProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; with attachToRoot true the chip is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEasyBuySelectionProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEasyBuySelectionProductSkuBinding>inflateInternal(inflater, R.layout.item_easy_buy_selection_product_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEasyBuySelectionProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEasyBuySelectionProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root to a container.
    return ViewDataBinding.<ItemEasyBuySelectionProductSkuBinding>inflateInternal(inflater, R.layout.item_easy_buy_selection_product_sku, null, false, component);
  }

  @NonNull
  public static ItemEasyBuySelectionProductSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemEasyBuySelectionProductSkuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ItemEasyBuySelectionProductSkuBinding)bind(component, view, R.layout.item_easy_buy_selection_product_sku);
  }
}
