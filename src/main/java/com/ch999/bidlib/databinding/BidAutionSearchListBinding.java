/*
 * Binds one auction list row layout, R.layout.bid_aution_search_list, whose root is a
 * ConstraintLayout, to a holder of typed views. inflate creates the row and passes its root to
 * bind. bind finds ten views by ID and takes the eleventh, layoutAuction, directly from the root
 * itself. layoutAuction and getRoot() therefore return the same object. If any looked-up view is
 * absent, bind throws with the missing ID's name instead of returning a partial holder.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Every field is final and assigned once in the private constructor, which only bind reaches after
 * all lookups succeed.
 */
public final class BidAutionSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnAuctionListBid;

  @NonNull
  public final AppCompatImageView imAuctionFlag;

  /**
   * Same instance as rootView, reachable both here and through getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutAuction;

  @NonNull
  public final LinearLayout llAuctionListMyOffer;

  @NonNull
  public final AppCompatTextView textItemType;

  @NonNull
  public final TextView tvAuctionListModel;

  @NonNull
  public final TextView tvAuctionListMyOffer;

  @NonNull
  public final AppCompatTextView tvAuctionListName;

  @NonNull
  public final TextView tvAuctionListPrice;

  @NonNull
  public final TextView tvAuctionListPriceMask;

  @NonNull
  public final TextView tvAuctionListStatus;

  /**
   * Receives the root twice: once as rootView and once as layoutAuction. Both arguments are the
   * same cast of bind's input.
   */
  private BidAutionSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnAuctionListBid, @NonNull AppCompatImageView imAuctionFlag,
      @NonNull ConstraintLayout layoutAuction, @NonNull LinearLayout llAuctionListMyOffer,
      @NonNull AppCompatTextView textItemType, @NonNull TextView tvAuctionListModel,
      @NonNull TextView tvAuctionListMyOffer, @NonNull AppCompatTextView tvAuctionListName,
      @NonNull TextView tvAuctionListPrice, @NonNull TextView tvAuctionListPriceMask,
      @NonNull TextView tvAuctionListStatus) {
    this.rootView = rootView;
    this.btnAuctionListBid = btnAuctionListBid;
    this.imAuctionFlag = imAuctionFlag;
    this.layoutAuction = layoutAuction;
    this.llAuctionListMyOffer = llAuctionListMyOffer;
    this.textItemType = textItemType;
    this.tvAuctionListModel = tvAuctionListModel;
    this.tvAuctionListMyOffer = tvAuctionListMyOffer;
    this.tvAuctionListName = tvAuctionListName;
    this.tvAuctionListPrice = tvAuctionListPrice;
    this.tvAuctionListPriceMask = tvAuctionListPriceMask;
    this.tvAuctionListStatus = tvAuctionListStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidAutionSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached, and its root layout_* attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidAutionSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own ConstraintLayout, which bind needs
    // to cast and search. Attaching, when asked, happens afterwards.
    View root = inflater.inflate(R.layout.bid_aution_search_list, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidAutionSearchListBinding bind(@NonNull View rootView) {
    // Set before each search so a failed lookup can be reported by name.
    int id;
    // Each missing view breaks out of this block, skipping the constructor call and reaching the
    // exception code.
    missingId: {
      id = R.id.btn_auction_list_bid;
      // findChildViewById only searches the root's descendants and gives null when none matches.
      // This is why layoutAuction below is taken from rootView itself rather than looked up.
      RoundButton btnAuctionListBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAuctionListBid == null) {
        break missingId;
      }

      id = R.id.im_auction_flag;
      AppCompatImageView imAuctionFlag = ViewBindings.findChildViewById(rootView, id);
      if (imAuctionFlag == null) {
        break missingId;
      }

      // No ID lookup and no null check happen here, and id keeps R.id.im_auction_flag. If rootView
      // is not a ConstraintLayout, a ClassCastException is thrown at this point, before the
      // remaining lookups run.
      ConstraintLayout layoutAuction = (ConstraintLayout) rootView;

      id = R.id.ll_auction_list_my_offer;
      LinearLayout llAuctionListMyOffer = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListMyOffer == null) {
        break missingId;
      }

      id = R.id.text_item_type;
      AppCompatTextView textItemType = ViewBindings.findChildViewById(rootView, id);
      if (textItemType == null) {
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
      AppCompatTextView tvAuctionListName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListName == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_price;
      TextView tvAuctionListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListPrice == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_price_mask;
      TextView tvAuctionListPriceMask = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListPriceMask == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_status;
      TextView tvAuctionListStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListStatus == null) {
        break missingId;
      }

      // Lookups run in ID-name order. Example: if text_item_type and tv_auction_list_status are
      // both missing, bind stops at text_item_type, and only that name is reported.
      return new BidAutionSearchListBinding((ConstraintLayout) rootView, btnAuctionListBid,
          imAuctionFlag, layoutAuction, llAuctionListMyOffer, textItemType, tvAuctionListModel,
          tvAuctionListMyOffer, tvAuctionListName, tvAuctionListPrice, tvAuctionListPriceMask,
          tvAuctionListStatus);
    }
    // getResourceName maps the failed numeric id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
