/*
 * Binds the bid_item_product layout, whose root is a CardView. inflate builds the layout, and bind
 * resolves nine child views by id (one ImageView, one ShapeImageView and seven TextViews) before
 * the private constructor stores them. A missing id ends bind with a NullPointerException naming
 * it, and a root that is not a CardView ends it with a ClassCastException. The instance holds only
 * these references, so it serves exactly the view tree passed to bind.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bidIvAuctionStatus;

  @NonNull
  public final TextView bidPricedes;

  /**
   * Held as ShapeImageView from an imported library; the lookup in bind casts to it, so the view
   * under bid_product_image must be that class or a subclass.
   */
  @NonNull
  public final ShapeImageView bidProductImage;

  @NonNull
  public final TextView bidProductName;

  @NonNull
  public final TextView bidProductOperateBtn;

  @NonNull
  public final TextView bidProductPrice;

  @NonNull
  public final TextView bidProductTag;

  @NonNull
  public final TextView bidSort;

  @NonNull
  public final TextView coverageHead;

  private BidItemProductBinding(@NonNull CardView rootView, @NonNull ImageView bidIvAuctionStatus,
      @NonNull TextView bidPricedes, @NonNull ShapeImageView bidProductImage,
      @NonNull TextView bidProductName, @NonNull TextView bidProductOperateBtn,
      @NonNull TextView bidProductPrice, @NonNull TextView bidProductTag,
      @NonNull TextView bidSort, @NonNull TextView coverageHead) {
    this.rootView = rootView;
    this.bidIvAuctionStatus = bidIvAuctionStatus;
    this.bidPricedes = bidPricedes;
    this.bidProductImage = bidProductImage;
    this.bidProductName = bidProductName;
    this.bidProductOperateBtn = bidProductOperateBtn;
    this.bidProductPrice = bidProductPrice;
    this.bidProductTag = bidProductTag;
    this.bidSort = bidSort;
    this.coverageHead = coverageHead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the CardView's layout_ attributes from the layout file are ignored, and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the CardView itself; parent only supplies
    // layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bid_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in declaration order; the first null breaks out with id on that view,
    // so later views are not searched.
    missingId: {
      id = R.id.bid_iv_auction_status;
      ImageView bidIvAuctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidIvAuctionStatus == null) {
        break missingId;
      }

      id = R.id.bid_pricedes;
      TextView bidPricedes = ViewBindings.findChildViewById(rootView, id);
      if (bidPricedes == null) {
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

      id = R.id.bid_product_operate_btn;
      TextView bidProductOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidProductOperateBtn == null) {
        break missingId;
      }

      id = R.id.bid_product_price;
      TextView bidProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductPrice == null) {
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

      id = R.id.coverageHead;
      TextView coverageHead = ViewBindings.findChildViewById(rootView, id);
      if (coverageHead == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a CardView.
      return new BidItemProductBinding((CardView) rootView, bidIvAuctionStatus, bidPricedes,
          bidProductImage, bidProductName, bidProductOperateBtn, bidProductPrice, bidProductTag,
          bidSort, coverageHead);
    }
    // Example: if coverageHead is the only absent view, the eight earlier lookups succeed and the
    // message ends with the full coverageHead resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
