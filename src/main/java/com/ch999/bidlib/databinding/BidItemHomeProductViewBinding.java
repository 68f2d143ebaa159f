/*
 * Binds bid_item_home_product_view, a FrameLayout-rooted layout, to eight children: six TextViews,
 * a plain ImageView and a ShapeImageView from com.dorvarex.shapeimageview. Inflation goes through
 * the three-argument inflate, which never attaches during inflation and then hands the root to
 * bind. bind resolves the eight ids in order and returns a holder only when all are present,
 * otherwise it throws NullPointerException naming the first gap.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemHomeProductViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bidItemAuctionBtn;

  @NonNull
  public final TextView bidItemAuctionNum;

  @NonNull
  public final ImageView bidItemAuctionOver;

  @NonNull
  public final TextView bidItemAuctionTime;

  @NonNull
  public final TextView bidItemAuctionTimeText;

  /**
   * The only field whose type comes from the shapeimageview library; the view under
   * R.id.bid_item_product_img must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeImageView bidItemProductImg;

  @NonNull
  public final TextView bidItemProductKind;

  @NonNull
  public final TextView bidItemProductTitle;

  /**
   * Parameter order must match the argument list at the return in bind; six parameters share the
   * TextView type, so a swapped pair would still compile.
   */
  private BidItemHomeProductViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bidItemAuctionBtn, @NonNull TextView bidItemAuctionNum,
      @NonNull ImageView bidItemAuctionOver, @NonNull TextView bidItemAuctionTime,
      @NonNull TextView bidItemAuctionTimeText, @NonNull ShapeImageView bidItemProductImg,
      @NonNull TextView bidItemProductKind, @NonNull TextView bidItemProductTitle) {
    this.rootView = rootView;
    this.bidItemAuctionBtn = bidItemAuctionBtn;
    this.bidItemAuctionNum = bidItemAuctionNum;
    this.bidItemAuctionOver = bidItemAuctionOver;
    this.bidItemAuctionTime = bidItemAuctionTime;
    this.bidItemAuctionTimeText = bidItemAuctionTimeText;
    this.bidItemProductImg = bidItemProductImg;
    this.bidItemProductKind = bidItemProductKind;
    this.bidItemProductTitle = bidItemProductTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and with no parent to generate them,
    // the root's layout params from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the FrameLayout root that bind casts, instead of returning
    // parent.
    View root = inflater.inflate(R.layout.bid_item_home_product_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeProductViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order; if both bid_item_auction_time and bid_item_product_title
      // are missing, id stops at R.id.bid_item_auction_time on the fourth lookup and that name
      // appears in the message.
      id = R.id.bid_item_auction_btn;
      TextView bidItemAuctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionBtn == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_num;
      TextView bidItemAuctionNum = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionNum == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_over;
      ImageView bidItemAuctionOver = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionOver == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_time;
      TextView bidItemAuctionTime = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionTime == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_time_text;
      TextView bidItemAuctionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionTimeText == null) {
        break missingId;
      }

      id = R.id.bid_item_product_img;
      ShapeImageView bidItemProductImg = ViewBindings.findChildViewById(rootView, id);
      if (bidItemProductImg == null) {
        break missingId;
      }

      id = R.id.bid_item_product_kind;
      TextView bidItemProductKind = ViewBindings.findChildViewById(rootView, id);
      if (bidItemProductKind == null) {
        break missingId;
      }

      id = R.id.bid_item_product_title;
      TextView bidItemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidItemProductTitle == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException here,
      // after all eight children were found.
      return new BidItemHomeProductViewBinding((FrameLayout) rootView, bidItemAuctionBtn,
          bidItemAuctionNum, bidItemAuctionOver, bidItemAuctionTime, bidItemAuctionTimeText,
          bidItemProductImg, bidItemProductKind, bidItemProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
