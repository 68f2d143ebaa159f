/*
 * Wraps a view inflated from bid_dialog_offer_price, whose root is a RelativeLayout, and exposes
 * twelve children: eight TextViews, one EditText, one ImageView and two nested RelativeLayouts.
 * Both inflate overloads call bind. bind locates each child once, in a fixed order. It builds the
 * instance only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first absent id, so every public field is non-null on any instance.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogOfferPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bidBtnSubmit is a TextView rather than a Button, so the view with id bid_btn_submit must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView bidBtnSubmit;

  @NonNull
  public final TextView bidCurrentPrice;

  /**
   * The only EditText field here; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText bidEtPrice;

  /**
   * Shares the id name bid_img_close with another layout's field. Lookups are scoped to this
   * root's subtree, so the two never collide.
   */
  @NonNull
  public final ImageView bidImgClose;

  /**
   * bidTopLayout and rlBidPriceHint are containers that are also exposed directly. Views nested
   * inside them are still found, because the lookup searches below the root at any depth.
   */
  @NonNull
  public final RelativeLayout bidTopLayout;

  @NonNull
  public final TextView bidTvHint;

  @NonNull
  public final RelativeLayout rlBidPriceHint;

  @NonNull
  public final TextView tvBidFirstPrice;

  @NonNull
  public final TextView tvBidNowPrice;

  /**
   * tvBidPriceHint1 to tvBidPriceHint3 map to tv_bid_price_hint1 to tv_bid_price_hint3, and all
   * three are required.
   */
  @NonNull
  public final TextView tvBidPriceHint1;

  @NonNull
  public final TextView tvBidPriceHint2;

  @NonNull
  public final TextView tvBidPriceHint3;

  /**
   * Private and fed by bind in parameter order. Several neighbouring parameters share the TextView
   * type, so reordering one side alone would swap fields without any error.
   */
  private BidDialogOfferPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bidBtnSubmit, @NonNull TextView bidCurrentPrice,
      @NonNull EditText bidEtPrice, @NonNull ImageView bidImgClose,
      @NonNull RelativeLayout bidTopLayout, @NonNull TextView bidTvHint,
      @NonNull RelativeLayout rlBidPriceHint, @NonNull TextView tvBidFirstPrice,
      @NonNull TextView tvBidNowPrice, @NonNull TextView tvBidPriceHint1,
      @NonNull TextView tvBidPriceHint2, @NonNull TextView tvBidPriceHint3) {
    this.rootView = rootView;
    this.bidBtnSubmit = bidBtnSubmit;
    this.bidCurrentPrice = bidCurrentPrice;
    this.bidEtPrice = bidEtPrice;
    this.bidImgClose = bidImgClose;
    this.bidTopLayout = bidTopLayout;
    this.bidTvHint = bidTvHint;
    this.rlBidPriceHint = rlBidPriceHint;
    this.tvBidFirstPrice = tvBidFirstPrice;
    this.tvBidNowPrice = tvBidNowPrice;
    this.tvBidPriceHint1 = tvBidPriceHint1;
    this.tvBidPriceHint2 = tvBidPriceHint2;
    this.tvBidPriceHint3 = tvBidPriceHint3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogOfferPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the overload below with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogOfferPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below does it instead when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_dialog_offer_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogOfferPriceBinding bind(@NonNull View rootView) {
    // When a view is missing, id is left holding the id that was not found.
    int id;
    // Twelve lookups run from bid_btn_submit to tv_bid_price_hint3. A null from any of them breaks
    // out with id still holding that id, so later lookups are skipped and only the earliest absent
    // view is reported.
    missingId: {
      id = R.id.bid_btn_submit;
      TextView bidBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bidBtnSubmit == null) {
        break missingId;
      }

      id = R.id.bid_current_price;
      TextView bidCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidCurrentPrice == null) {
        break missingId;
      }

      id = R.id.bid_et_price;
      // The assignment casts the found view to EditText. A plain TextView under bid_et_price would
      // throw ClassCastException here instead of being reported as missing.
      EditText bidEtPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidEtPrice == null) {
        break missingId;
      }

      id = R.id.bid_img_close;
      ImageView bidImgClose = ViewBindings.findChildViewById(rootView, id);
      if (bidImgClose == null) {
        break missingId;
      }

      id = R.id.bid_top_layout;
      RelativeLayout bidTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidTopLayout == null) {
        break missingId;
      }

      id = R.id.bid_tv_hint;
      TextView bidTvHint = ViewBindings.findChildViewById(rootView, id);
      if (bidTvHint == null) {
        break missingId;
      }

      id = R.id.rl_bid_price_hint;
      RelativeLayout rlBidPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (rlBidPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_bid_first_price;
      TextView tvBidFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_now_price;
      TextView tvBidNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_price_hint1;
      TextView tvBidPriceHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPriceHint1 == null) {
        break missingId;
      }

      id = R.id.tv_bid_price_hint2;
      TextView tvBidPriceHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPriceHint2 == null) {
        break missingId;
      }

      id = R.id.tv_bid_price_hint3;
      TextView tvBidPriceHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPriceHint3 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout. Arguments follow the
      // constructor's parameter order.
      return new BidDialogOfferPriceBinding((RelativeLayout) rootView, bidBtnSubmit,
          bidCurrentPrice, bidEtPrice, bidImgClose, bidTopLayout, bidTvHint, rlBidPriceHint,
          tvBidFirstPrice, tvBidNowPrice, tvBidPriceHint1, tvBidPriceHint2, tvBidPriceHint3);
    }
    // getResourceName gives the readable package:type/name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
