/*
 * Declares the data-bound view holder for the dialog_easy_buy_chose_sku layout. It exposes its
 * seven views and two bindable variables, pic and sku. The setters are abstract, leaving the
 * subclass to record changes and refresh the views, while the getters simply read the protected
 * fields. Each inflate and bind overload either fills in the default binding component or passes
 * the given one to ViewDataBinding, which inflates or maps the layout and returns the concrete
 * instance.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.easybuy.R;
import com.ch999.bid.easybuy.bean.ProductSkuListEntity;
import com.ch999.bidbase.view.RoundButton;
import com.gcssloop.widget.RCImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract so the static factories can return this type while the setters are implemented
 * elsewhere.
 */
public abstract class DialogEasyBuyChoseSkuBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout bidFlProductSku;

  @NonNull
  public final ImageView bidImgClose;

  @NonNull
  public final RCImageView bidImgProduct;

  @NonNull
  public final TextView bidTvProductName;

  @NonNull
  public final TextView bidTvProductSkuTitle;

  @NonNull
  public final RoundButton bidTvSubmit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Read back by getPic. It is written only through the abstract setter, so a subclass can mark
   * the image binding dirty whenever it changes.
   */
  @Bindable
  protected String mPic;

  /**
   * Read back by getSku. It can be null, so anything derived from it has to handle a missing
   * value.
   */
  @Bindable
  protected ProductSkuListEntity mSku;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. The seven views
   * are supplied already located and cast.
   */
  protected DialogEasyBuyChoseSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout bidFlProductSku, ImageView bidImgClose, RCImageView bidImgProduct,
      TextView bidTvProductName, TextView bidTvProductSkuTitle, RoundButton bidTvSubmit,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidFlProductSku = bidFlProductSku;
    this.bidImgClose = bidImgClose;
    this.bidImgProduct = bidImgProduct;
    this.bidTvProductName = bidTvProductName;
    this.bidTvProductSkuTitle = bidTvProductSkuTitle;
    this.bidTvSubmit = bidTvSubmit;
    this.title = title;
  }

  /**
   * Implementations store the value and schedule a rebind, so the view update happens later and
   * not during this call.
   */
  public abstract void setPic(@Nullable String pic);

  @Nullable
  public String getPic() {
    return mPic;
  }

  public abstract void setSku(@Nullable ProductSkuListEntity sku);

  @Nullable
  public ProductSkuListEntity getSku() {
    return mSku;
  }

  @NonNull
  public static DialogEasyBuyChoseSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEasyBuyChoseSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the matching binding subclass.
    return ViewDataBinding.<DialogEasyBuyChoseSkuBinding>inflateInternal(inflater, R.layout.dialog_easy_buy_chose_sku, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEasyBuyChoseSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEasyBuyChoseSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached from any parent, so the root gets no parent layout params.
    return ViewDataBinding.<DialogEasyBuyChoseSkuBinding>inflateInternal(inflater, R.layout.dialog_easy_buy_chose_sku, null, false, component);
  }

  /**
   * Not marked NonNull, unlike the inflate overloads; the cast result is returned unchanged.
   */
  public static DialogEasyBuyChoseSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEasyBuyChoseSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for this layout id, then casts the result to this
    // type.
    return (DialogEasyBuyChoseSkuBinding)bind(component, view, R.layout.dialog_easy_buy_chose_sku);
  }
}
