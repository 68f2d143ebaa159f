/*
 * Binds an order-detail product item with a FrameLayout root. Its eleven child views are a
 * ShapeImageView for the product picture, text views for name, sort, tag, price, final price, buy
 * fee and amount, a RelativeLayout content area and two LinearLayout containers for price info and
 * price tags. Use inflate to create bid_item_order_detail and bind it, or bind to adopt an
 * existing view; either way, all eleven lookups must succeed before an instance exists. The fields
 * are public and final, so callers fill the views directly, and the binding holds no other state.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bidProductAmount;

  @NonNull
  public final TextView bidProductBuyFee;

  /**
   * The image is typed as the library's ShapeImageView; because the lookup is generic, a view of
   * another class under bid_product_image fails with ClassCastException inside bind.
   */
  @NonNull
  public final ShapeImageView bidProductImage;

  @NonNull
  public final TextView bidProductName;

  @NonNull
  public final TextView bidProductPrice;

  @NonNull
  public final TextView bidProductPriceFinal;

  /**
   * bidProductPriceTags and priceInfo are LinearLayouts, so callers can add or remove child views
   * in them, unlike the TextView fields.
   */
  @NonNull
  public final LinearLayout bidProductPriceTags;

  @NonNull
  public final TextView bidProductTag;

  @NonNull
  public final TextView bidSort;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout priceInfo;

  /**
   * The constructor is private, so instances are only built by bind, after every one of the eleven
   * lookups has returned a non-null view.
   */
  private BidItemOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bidProductAmount, @NonNull TextView bidProductBuyFee,
      @NonNull ShapeImageView bidProductImage, @NonNull TextView bidProductName,
      @NonNull TextView bidProductPrice, @NonNull TextView bidProductPriceFinal,
      @NonNull LinearLayout bidProductPriceTags, @NonNull TextView bidProductTag,
      @NonNull TextView bidSort, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout priceInfo) {
    this.rootView = rootView;
    this.bidProductAmount = bidProductAmount;
    this.bidProductBuyFee = bidProductBuyFee;
    this.bidProductImage = bidProductImage;
    this.bidProductName = bidProductName;
    this.bidProductPrice = bidProductPrice;
    this.bidProductPriceFinal = bidProductPriceFinal;
    this.bidProductPriceTags = bidProductPriceTags;
    this.bidProductTag = bidProductTag;
    this.bidSort = bidSort;
    this.contentLayout = contentLayout;
    this.priceInfo = priceInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers can use FrameLayout methods on the
    // root without casting.
    return rootView;
  }

  @NonNull
  public static BidItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attachment, when requested, happens only in the
    // addView call below.
    View root = inflater.inflate(R.layout.bid_item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOrderDetailBinding bind(@NonNull View rootView) {
    // Lookups run from bid_product_amount through price_info, and id is reassigned before each
    // one. If both bid_product_tag and content_layout were missing, the block would break at
    // bid_product_tag, which is the only name the exception reports.
    int id;
    missingId: {
      id = R.id.bid_product_amount;
      TextView bidProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidProductAmount == null) {
        break missingId;
      }

      id = R.id.bid_product_buy_fee;
      TextView bidProductBuyFee = ViewBindings.findChildViewById(rootView, id);
      if (bidProductBuyFee == null) {
        break missingId;
      }

      id = R.id.bid_product_image;
      ShapeImageView bidProductImage = ViewBindings.findChildViewById(rootView, id);
      if (bidProductImage == null) {
        break missingId;
      }

      id = R.id.bid_product_name;
      TextView bidProductName = ViewBindings.findChildViewById(rootView, id);
      if (bidProductName == null) {
        break missingId;
      }

      id = R.id.bid_product_price;
      TextView bidProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductPrice == null) {
        break missingId;
      }

      id = R.id.bid_product_price_final;
      TextView bidProductPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (bidProductPriceFinal == null) {
        break missingId;
      }

      id = R.id.bid_product_price_tags;
      LinearLayout bidProductPriceTags = ViewBindings.findChildViewById(rootView, id);
      if (bidProductPriceTags == null) {
        break missingId;
      }

      id = R.id.bid_product_tag;
      TextView bidProductTag = ViewBindings.findChildViewById(rootView, id);
      if (bidProductTag == null) {
        break missingId;
      }

      id = R.id.bid_sort;
      TextView bidSort = ViewBindings.findChildViewById(rootView, id);
      if (bidSort == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.price_info;
      LinearLayout priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      // The layout's top-level view must be a FrameLayout for this cast, or bind throws
      // ClassCastException after all eleven lookups have already succeeded.
      return new BidItemOrderDetailBinding((FrameLayout) rootView, bidProductAmount,
          bidProductBuyFee, bidProductImage, bidProductName, bidProductPrice, bidProductPriceFinal,
          bidProductPriceTags, bidProductTag, bidSort, contentLayout, priceInfo);
    }
    // This is reached only by a break, so id is the missing view's id. Its resource name makes the
    // NullPointerException identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
