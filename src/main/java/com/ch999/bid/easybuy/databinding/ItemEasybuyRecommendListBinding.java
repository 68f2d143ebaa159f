/*
 * Holds direct references to the views of a recommend list row inflated from
 * item_easybuy_recommend_list. bind looks up each required child by id and either builds the
 * holder or throws with the name of the first id not found. Both inflate methods route through
 * bind after inflating.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.view.RoundButton;

public final class ItemEasybuyRecommendListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnAuctionListBid;

  /**
   * The same object as the root view: the root ConstraintLayout itself is exposed under this name.
   */
  @NonNull
  public final ConstraintLayout layoutAuction;

  @NonNull
  public final TextView tvAuctionListModel;

  @NonNull
  public final TextView tvAuctionListMyOffer;

  /**
   * An AppCompatTextView rather than a plain TextView, and the lookup in bind returns that type.
   */
  @NonNull
  public final AppCompatTextView tvAuctionListName;

  @NonNull
  public final TextView tvAuctionListPrice;

  @NonNull
  public final TextView tvAuctionListStatus;

  private ItemEasybuyRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnAuctionListBid, @NonNull ConstraintLayout layoutAuction,
      @NonNull TextView tvAuctionListModel, @NonNull TextView tvAuctionListMyOffer,
      @NonNull AppCompatTextView tvAuctionListName, @NonNull TextView tvAuctionListPrice,
      @NonNull TextView tvAuctionListStatus) {
    this.rootView = rootView;
    this.btnAuctionListBid = btnAuctionListBid;
    this.layoutAuction = layoutAuction;
    this.tvAuctionListModel = tvAuctionListModel;
    this.tvAuctionListMyOffer = tvAuctionListMyOffer;
    this.tvAuctionListName = tvAuctionListName;
    this.tvAuctionListPrice = tvAuctionListPrice;
    this.tvAuctionListStatus = tvAuctionListStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEasybuyRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEasybuyRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand afterwards.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_easybuy_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEasybuyRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // the first missing view.
    missingId: {
      id = R.id.btn_auction_list_bid;
      // findChildViewById searches below rootView; a null result sends control to the error path
      // after the block.
      RoundButton btnAuctionListBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAuctionListBid == null) {
        break missingId;
      }

      // The root is not looked up but cast, so this throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout layoutAuction = (ConstraintLayout) rootView;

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

      id = R.id.tv_auction_list_status;
      TextView tvAuctionListStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListStatus == null) {
        break missingId;
      }

      return new ItemEasybuyRecommendListBinding((ConstraintLayout) rootView, btnAuctionListBid,
          layoutAuction, tvAuctionListModel, tvAuctionListMyOffer, tvAuctionListName,
          tvAuctionListPrice, tvAuctionListStatus);
    }
    // The numeric id is turned into its resource name only on failure, so the exception message
    // carries a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
