/*
 * Binds the bid_item_auction_history_list layout, a ConstraintLayout root with two RoundButton
 * views, an AppCompatImageView and text views, to typed fields. Every route to an instance ends in
 * bind, which resolves seven children by ID in order and throws naming the first absent one.
 * layoutAuction is the root itself rather than a looked-up child, so it always matches getRoot().
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidItemAuctionHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnAuctionListBid;

  @NonNull
  public final AppCompatImageView imAuctionFlag;

  @NonNull
  public final ConstraintLayout layoutAuction;

  @NonNull
  public final RoundButton priceRangeTipsBt;

  @NonNull
  public final TextView tvAuctionListModel;

  @NonNull
  public final TextView tvAuctionListMyOffer;

  @NonNull
  public final AppCompatTextView tvAuctionListName;

  @NonNull
  public final TextView tvAuctionListPrice;

  /**
   * Only bind builds an instance; layoutAuction and rootView arrive as the same object there.
   */
  private BidItemAuctionHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnAuctionListBid, @NonNull AppCompatImageView imAuctionFlag,
      @NonNull ConstraintLayout layoutAuction, @NonNull RoundButton priceRangeTipsBt,
      @NonNull TextView tvAuctionListModel, @NonNull TextView tvAuctionListMyOffer,
      @NonNull AppCompatTextView tvAuctionListName, @NonNull TextView tvAuctionListPrice) {
    this.rootView = rootView;
    this.btnAuctionListBid = btnAuctionListBid;
    this.imAuctionFlag = imAuctionFlag;
    this.layoutAuction = layoutAuction;
    this.priceRangeTipsBt = priceRangeTipsBt;
    this.tvAuctionListModel = tvAuctionListModel;
    this.tvAuctionListMyOffer = tvAuctionListMyOffer;
    this.tvAuctionListName = tvAuctionListName;
    this.tvAuctionListPrice = tvAuctionListPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemAuctionHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemAuctionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent, when given, only provides layout params; addView
    // below then attaches once and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_auction_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemAuctionHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_auction_list_bid;
      // RoundButton is taken from the lookup by the variable's type, so a view of another class
      // under this ID throws ClassCastException at this line.
      RoundButton btnAuctionListBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAuctionListBid == null) {
        break missingId;
      }

      id = R.id.im_auction_flag;
      AppCompatImageView imAuctionFlag = ViewBindings.findChildViewById(rootView, id);
      if (imAuctionFlag == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used as layoutAuction, and id still holds
      // im_auction_flag at this point.
      ConstraintLayout layoutAuction = (ConstraintLayout) rootView;

      id = R.id.price_range_tips_bt;
      RoundButton priceRangeTipsBt = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTipsBt == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_model;
      TextView tvAuctionListModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListModel == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_my_offer;
      TextView tvAuctionListMyOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListMyOffer == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_name;
      // tvAuctionListName is typed AppCompatTextView while the other text fields are plain
      // TextView, so the layout must put an AppCompatTextView or a subclass under this ID.
      AppCompatTextView tvAuctionListName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListName == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_price;
      TextView tvAuctionListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListPrice == null) {
        break missingId;
      }

      // Root cast again for rootView; a non-ConstraintLayout root would already have failed at the
      // earlier cast.
      return new BidItemAuctionHistoryListBinding((ConstraintLayout) rootView, btnAuctionListBid,
          imAuctionFlag, layoutAuction, priceRangeTipsBt, tvAuctionListModel, tvAuctionListMyOffer,
          tvAuctionListName, tvAuctionListPrice);
    }
    // With btn_auction_list_bid missing, the very first lookup breaks out and the message names
    // that ID before any other check runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
