/*
 * Declares the holder for a ranked product row: three views from item_easy_buy_selection_product
 * plus two bindable inputs, a list position and a product record. The static inflate and bind
 * methods all pass this layout id to the data-binding library. The concrete subclass they return
 * turns setPosition and setProduct into view updates on the next rebind.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.easybuy.R;
import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity;

public abstract class ItemEasyBuySelectionProductBinding extends ViewDataBinding {
  /**
   * A TextView that the concrete binding fills with the rank number, a rank background and a
   * visibility taken from the position.
   */
  @NonNull
  public final TextView ivAppNavigationIcon;

  @NonNull
  public final TextView tvAppNavigationItemName;

  @NonNull
  public final RelativeLayout vMenuLeftGround;

  /**
   * Boxed so it can be null; the concrete binding unboxes null to 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Record whose pname becomes the row's name text.
   */
  @Bindable
  protected EasyBuyBrandProductListEntity.Result.Record mProduct;

  protected ItemEasyBuySelectionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivAppNavigationIcon, TextView tvAppNavigationItemName,
      RelativeLayout vMenuLeftGround) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppNavigationIcon = ivAppNavigationIcon;
    this.tvAppNavigationItemName = tvAppNavigationItemName;
    this.vMenuLeftGround = vMenuLeftGround;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable EasyBuyBrandProductListEntity.Result.Record product);

  @Nullable
  public EasyBuyBrandProductListEntity.Result.Record getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemEasyBuySelectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot true the row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEasyBuySelectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEasyBuySelectionProductBinding>inflateInternal(inflater, R.layout.item_easy_buy_selection_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEasyBuySelectionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEasyBuySelectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemEasyBuySelectionProductBinding>inflateInternal(inflater, R.layout.item_easy_buy_selection_product, null, false, component);
  }

  @NonNull
  public static ItemEasyBuySelectionProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemEasyBuySelectionProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemEasyBuySelectionProductBinding)bind(component, view, R.layout.item_easy_buy_selection_product);
  }
}
