/*
 * Typed view holder for the offer-price dialog layout. Each public final field is one view of that
 * layout, handed in once by the constructor, and mEvent holds the keypad handler that the layout's
 * click bindings call. Setting the event and wiring the listeners happen in a subclass, while this
 * class supplies the static entry points. The inflate overloads inflate the layout and build a
 * binding in one step, and bind wraps a view already inflated from it. Both resolve to the same
 * layout resource and, when no component is passed, use DataBindingUtil's default component.
 */
package com.ch999.bid.hall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.hall.AuctionOfferDialog;
import com.ch999.bid.hall.R;
import com.ch999.bidbase.view.RoundButton;

public abstract class BidDialogOfferPriceNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton bidBtnSubmit;

  @NonNull
  public final ConstraintLayout bidClKeyboard;

  @NonNull
  public final ImageView bidImgClose;

  @NonNull
  public final TextView bidKb0;

  @NonNull
  public final TextView bidKb1;

  @NonNull
  public final TextView bidKb2;

  @NonNull
  public final TextView bidKb3;

  @NonNull
  public final TextView bidKb4;

  @NonNull
  public final TextView bidKb5;

  @NonNull
  public final TextView bidKb6;

  @NonNull
  public final TextView bidKb7;

  @NonNull
  public final TextView bidKb8;

  @NonNull
  public final TextView bidKb9;

  @NonNull
  public final ImageButton bidKbDel;

  @NonNull
  public final RelativeLayout bidTopLayout;

  @NonNull
  public final TextView bidTvEditPrice;

  @NonNull
  public final LinearLayout inputPriceLayout;

  @NonNull
  public final TextView referencePriceTv;

  @NonNull
  public final RelativeLayout rlBidPriceHint;

  @NonNull
  public final TextView startPriceTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBidFirstPrice;

  @NonNull
  public final TextView tvBidRank;

  @Bindable
  protected AuctionOfferDialog.KeyBoardClickEvent mEvent;

  /**
   * _localFieldCount counts the observable objects the binding listens to; the subclass passes 0
   * and supplies every view from its bindings array.
   */
  protected BidDialogOfferPriceNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton bidBtnSubmit, ConstraintLayout bidClKeyboard, ImageView bidImgClose, TextView bidKb0,
      TextView bidKb1, TextView bidKb2, TextView bidKb3, TextView bidKb4, TextView bidKb5,
      TextView bidKb6, TextView bidKb7, TextView bidKb8, TextView bidKb9, ImageButton bidKbDel,
      RelativeLayout bidTopLayout, TextView bidTvEditPrice, LinearLayout inputPriceLayout,
      TextView referencePriceTv, RelativeLayout rlBidPriceHint, TextView startPriceTv, TextView title,
      TextView tvBidFirstPrice, TextView tvBidRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidBtnSubmit = bidBtnSubmit;
    this.bidClKeyboard = bidClKeyboard;
    this.bidImgClose = bidImgClose;
    this.bidKb0 = bidKb0;
    this.bidKb1 = bidKb1;
    this.bidKb2 = bidKb2;
    this.bidKb3 = bidKb3;
    this.bidKb4 = bidKb4;
    this.bidKb5 = bidKb5;
    this.bidKb6 = bidKb6;
    this.bidKb7 = bidKb7;
    this.bidKb8 = bidKb8;
    this.bidKb9 = bidKb9;
    this.bidKbDel = bidKbDel;
    this.bidTopLayout = bidTopLayout;
    this.bidTvEditPrice = bidTvEditPrice;
    this.inputPriceLayout = inputPriceLayout;
    this.referencePriceTv = referencePriceTv;
    this.rlBidPriceHint = rlBidPriceHint;
    this.startPriceTv = startPriceTv;
    this.title = title;
    this.tvBidFirstPrice = tvBidFirstPrice;
    this.tvBidRank = tvBidRank;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setEvent(@Nullable AuctionOfferDialog.KeyBoardClickEvent event);

  @Nullable
  public AuctionOfferDialog.KeyBoardClickEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static BidDialogOfferPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides, as with LayoutInflater, whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidDialogOfferPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BidDialogOfferPriceNewBinding>inflateInternal(inflater, R.layout.bid_dialog_offer_price_new, root, attachToRoot, component);
  }

  @NonNull
  public static BidDialogOfferPriceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidDialogOfferPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<BidDialogOfferPriceNewBinding>inflateInternal(inflater, R.layout.bid_dialog_offer_price_new, null, false, component);
  }

  public static BidDialogOfferPriceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BidDialogOfferPriceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from bid_dialog_offer_price_new; the mapper throws for a
    // view whose tag does not match that layout.
    return (BidDialogOfferPriceNewBinding)bind(component, view, R.layout.bid_dialog_offer_price_new);
  }
}
