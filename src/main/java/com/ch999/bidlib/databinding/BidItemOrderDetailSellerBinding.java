/*
 * Binds the bid_item_order_detail_seller layout to typed references. inflate builds the view tree
 * and hands its root to bind, which looks up thirteen child views by id and passes them to the
 * private constructor, with the root cast to FrameLayout. Callers either call inflate, or call
 * bind on a view already inflated from the same layout; bind is the only place an instance is
 * created. The object holds nothing but these references, so each one stays tied to the single
 * view tree given to bind.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemOrderDetailSellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bidProductAmount;

  @NonNull
  public final TextView bidProductDealPrice;

  @NonNull
  public final TextView bidProductFinalPrice;

  @NonNull
  public final TextView bidProductImei;

  @NonNull
  public final LinearLayout bidProductPriceTags;

  @NonNull
  public final TextView bidProductReferPrice;

  @NonNull
  public final TextView bidProductReferPriceLabel;

  @NonNull
  public final TextView bidProductReservePrice;

  @NonNull
  public final TextView bidProductReservePriceLabel;

  @NonNull
  public final TextView bidProductTag;

  @NonNull
  public final LinearLayout llBidProductName;

  @NonNull
  public final LinearLayout llProductDealPrice;

  @NonNull
  public final TextView tvBidProductName;

  /**
   * Private, so an instance exists only after bind has found every view; each argument is stored
   * as given, with no checks of its own.
   */
  private BidItemOrderDetailSellerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bidProductAmount, @NonNull TextView bidProductDealPrice,
      @NonNull TextView bidProductFinalPrice, @NonNull TextView bidProductImei,
      @NonNull LinearLayout bidProductPriceTags, @NonNull TextView bidProductReferPrice,
      @NonNull TextView bidProductReferPriceLabel, @NonNull TextView bidProductReservePrice,
      @NonNull TextView bidProductReservePriceLabel, @NonNull TextView bidProductTag,
      @NonNull LinearLayout llBidProductName, @NonNull LinearLayout llProductDealPrice,
      @NonNull TextView tvBidProductName) {
    this.rootView = rootView;
    this.bidProductAmount = bidProductAmount;
    this.bidProductDealPrice = bidProductDealPrice;
    this.bidProductFinalPrice = bidProductFinalPrice;
    this.bidProductImei = bidProductImei;
    this.bidProductPriceTags = bidProductPriceTags;
    this.bidProductReferPrice = bidProductReferPrice;
    this.bidProductReferPriceLabel = bidProductReferPriceLabel;
    this.bidProductReservePrice = bidProductReservePrice;
    this.bidProductReservePriceLabel = bidProductReservePriceLabel;
    this.bidProductTag = bidProductTag;
    this.llBidProductName = llBidProductName;
    this.llProductDealPrice = llProductDealPrice;
    this.tvBidProductName = tvBidProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemOrderDetailSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and nothing is attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOrderDetailSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the call returns the
    // layout's own root; attaching is done by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.bid_item_order_detail_seller, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOrderDetailSellerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the first view not found; lookups run in the order listed and only that first miss is
    // reported.
    missingId: {
      id = R.id.bid_product_amount;
      TextView bidProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidProductAmount == null) {
        break missingId;
      }

      id = R.id.bid_product_dealPrice;
      TextView bidProductDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductDealPrice == null) {
        break missingId;
      }

      id = R.id.bid_product_finalPrice;
      TextView bidProductFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductFinalPrice == null) {
        break missingId;
      }

      id = R.id.bid_product_imei;
      TextView bidProductImei = ViewBindings.findChildViewById(rootView, id);
      if (bidProductImei == null) {
        break missingId;
      }

      id = R.id.bid_product_price_tags;
      LinearLayout bidProductPriceTags = ViewBindings.findChildViewById(rootView, id);
      if (bidProductPriceTags == null) {
        break missingId;
      }

      id = R.id.bid_product_referPrice;
      TextView bidProductReferPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductReferPrice == null) {
        break missingId;
      }

      id = R.id.bid_product_referPrice_label;
      TextView bidProductReferPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidProductReferPriceLabel == null) {
        break missingId;
      }

      id = R.id.bid_product_reservePrice;
      TextView bidProductReservePrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductReservePrice == null) {
        break missingId;
      }

      id = R.id.bid_product_reservePrice_label;
      TextView bidProductReservePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidProductReservePriceLabel == null) {
        break missingId;
      }

      id = R.id.bid_product_tag;
      TextView bidProductTag = ViewBindings.findChildViewById(rootView, id);
      if (bidProductTag == null) {
        break missingId;
      }

      id = R.id.ll_bid_product_name;
      LinearLayout llBidProductName = ViewBindings.findChildViewById(rootView, id);
      if (llBidProductName == null) {
        break missingId;
      }

      id = R.id.ll_product_dealPrice;
      LinearLayout llProductDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (llProductDealPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_product_name;
      TextView tvBidProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvBidProductName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new BidItemOrderDetailSellerBinding((FrameLayout) rootView, bidProductAmount,
          bidProductDealPrice, bidProductFinalPrice, bidProductImei, bidProductPriceTags,
          bidProductReferPrice, bidProductReferPriceLabel, bidProductReservePrice,
          bidProductReservePriceLabel, bidProductTag, llBidProductName, llProductDealPrice,
          tvBidProductName);
    }
    // Example: if bid_product_amount is found but bid_product_dealPrice is not, id still holds
    // R.id.bid_product_dealPrice, and the message ends with its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
