/*
 * Binds a one-price list item that has a RelativeLayout root, a rounded-corner product image, a
 * RoundButton for adding to cart and text views for content, name and price. inflate creates the
 * view from bid_item_onepricelist and passes it to bind. bind finds the five children in order.
 * onePriceLayout is not searched for, because it is the root view itself, so it and getRoot refer
 * to one object. The first missing child stops bind with a NullPointerException naming its id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.gcssloop.widget.RCImageView;

public final class BidItemOnepricelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView bidIvProductPic;

  /**
   * This view is typed RoundButton here. Because findChildViewById is generic, a view of another
   * class under this id fails with ClassCastException at the assignment in bind, not with the
   * missing-view error.
   */
  @NonNull
  public final RoundButton bidTvProductAddCart;

  @NonNull
  public final TextView bidTvProductContent;

  @NonNull
  public final TextView bidTvProductName;

  @NonNull
  public final TextView bidTvProductPrice;

  @NonNull
  public final RelativeLayout onePriceLayout;

  private BidItemOnepricelistBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView bidIvProductPic, @NonNull RoundButton bidTvProductAddCart,
      @NonNull TextView bidTvProductContent, @NonNull TextView bidTvProductName,
      @NonNull TextView bidTvProductPrice, @NonNull RelativeLayout onePriceLayout) {
    this.rootView = rootView;
    this.bidIvProductPic = bidIvProductPic;
    this.bidTvProductAddCart = bidTvProductAddCart;
    this.bidTvProductContent = bidTvProductContent;
    this.bidTvProductName = bidTvProductName;
    this.bidTvProductPrice = bidTvProductPrice;
    this.onePriceLayout = onePriceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemOnepricelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOnepricelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; attaching is the separate
    // addView step, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bid_item_onepricelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOnepricelistBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched, so the error after the block names the first
    // of the five lookups that returned null.
    int id;
    missingId: {
      id = R.id.bid_iv_product_pic;
      RCImageView bidIvProductPic = ViewBindings.findChildViewById(rootView, id);
      if (bidIvProductPic == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_addCart;
      RoundButton bidTvProductAddCart = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductAddCart == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_content;
      TextView bidTvProductContent = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductContent == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_name;
      TextView bidTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductName == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_price;
      TextView bidTvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductPrice == null) {
        break missingId;
      }

      // onePriceLayout takes the root directly, so it can never be missing, and it equals the
      // value returned by getRoot.
      RelativeLayout onePriceLayout = (RelativeLayout) rootView;

      // The root must be a RelativeLayout for these casts; a layout with a different top-level
      // view fails here after all five lookups have succeeded.
      return new BidItemOnepricelistBinding((RelativeLayout) rootView, bidIvProductPic,
          bidTvProductAddCart, bidTvProductContent, bidTvProductName, bidTvProductPrice,
          onePriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
