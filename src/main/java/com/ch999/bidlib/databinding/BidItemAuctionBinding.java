/*
 * Binds the bid_item_auction layout, whose root is a LinearLayout, to eleven typed child fields:
 * eight text views, a ShapeImageView, an ImageView and a FrameLayout. Inflating with or without a
 * parent always goes through bind, so an instance exists only when every one of the eleven IDs
 * resolved. bind checks the IDs in a fixed order and stops at the first gap, reporting that ID in
 * a NullPointerException. The binding keeps no state beyond these final references.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidItemAuctionBtn;

  @NonNull
  public final ShapeImageView bidItemAuctionImg;

  @NonNull
  public final TextView bidItemAuctionNum;

  @NonNull
  public final ImageView bidItemAuctionOver;

  @NonNull
  public final TextView bidItemAuctionPrice;

  @NonNull
  public final TextView bidItemAuctionPricePlu;

  @NonNull
  public final TextView bidItemAuctionPriceText;

  @NonNull
  public final TextView bidItemAuctionTime;

  @NonNull
  public final TextView bidItemAuctionTimeText;

  @NonNull
  public final TextView bidItemAuctionTitle;

  @NonNull
  public final FrameLayout bidRightPart;

  /**
   * Private and reached only from bind, after all eleven lookups succeeded, so no field is ever
   * null.
   */
  private BidItemAuctionBinding(@NonNull LinearLayout rootView, @NonNull TextView bidItemAuctionBtn,
      @NonNull ShapeImageView bidItemAuctionImg, @NonNull TextView bidItemAuctionNum,
      @NonNull ImageView bidItemAuctionOver, @NonNull TextView bidItemAuctionPrice,
      @NonNull TextView bidItemAuctionPricePlu, @NonNull TextView bidItemAuctionPriceText,
      @NonNull TextView bidItemAuctionTime, @NonNull TextView bidItemAuctionTimeText,
      @NonNull TextView bidItemAuctionTitle, @NonNull FrameLayout bidRightPart) {
    this.rootView = rootView;
    this.bidItemAuctionBtn = bidItemAuctionBtn;
    this.bidItemAuctionImg = bidItemAuctionImg;
    this.bidItemAuctionNum = bidItemAuctionNum;
    this.bidItemAuctionOver = bidItemAuctionOver;
    this.bidItemAuctionPrice = bidItemAuctionPrice;
    this.bidItemAuctionPricePlu = bidItemAuctionPricePlu;
    this.bidItemAuctionPriceText = bidItemAuctionPriceText;
    this.bidItemAuctionTime = bidItemAuctionTime;
    this.bidItemAuctionTimeText = bidItemAuctionTimeText;
    this.bidItemAuctionTitle = bidItemAuctionTitle;
    this.bidRightPart = bidRightPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while the add stays under
    // this method's own control; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bid_item_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups run on this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static BidItemAuctionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.bid_item_auction_btn;
      TextView bidItemAuctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionBtn == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_img;
      // findChildViewById is generic, so the result is typed by the variable; a view of an
      // unrelated class under this ID would fail at this assignment.
      ShapeImageView bidItemAuctionImg = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionImg == null) {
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

      id = R.id.bid_item_auction_price;
      TextView bidItemAuctionPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionPrice == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_price_plu;
      TextView bidItemAuctionPricePlu = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionPricePlu == null) {
        break missingId;
      }

      id = R.id.bid_item_auction_price_text;
      TextView bidItemAuctionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionPriceText == null) {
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

      id = R.id.bid_item_auction_title;
      TextView bidItemAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidItemAuctionTitle == null) {
        break missingId;
      }

      id = R.id.bid_right_part;
      // bidRightPart is the last lookup; reaching the return below means all eleven were found.
      FrameLayout bidRightPart = ViewBindings.findChildViewById(rootView, id);
      if (bidRightPart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here even though all children were found.
      return new BidItemAuctionBinding((LinearLayout) rootView, bidItemAuctionBtn, bidItemAuctionImg,
          bidItemAuctionNum, bidItemAuctionOver, bidItemAuctionPrice, bidItemAuctionPricePlu,
          bidItemAuctionPriceText, bidItemAuctionTime, bidItemAuctionTimeText, bidItemAuctionTitle,
          bidRightPart);
    }
    // For example, if bid_item_auction_price_plu is missing, the five lookups before it pass, id
    // is left at that ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
