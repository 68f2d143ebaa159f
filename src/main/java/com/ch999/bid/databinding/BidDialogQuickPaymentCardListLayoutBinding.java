/*
 * Binds the bid_dialog_quick_payment_card_list_layout layout: a LinearLayout root with three
 * required views, a RecyclerView, an ImageView and a RoundButton. inflate hands the new tree to
 * bind, which returns a binding only when all three ids resolve and otherwise throws naming the
 * first that does not.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;
import com.ch999.bidbase.view.RoundButton;

public final class BidDialogQuickPaymentCardListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardListRv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RoundButton sureTv;

  private BidDialogQuickPaymentCardListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardListRv, @NonNull ImageView closeIv, @NonNull RoundButton sureTv) {
    this.rootView = rootView;
    this.cardListRv = cardListRv;
    this.closeIv = closeIv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogQuickPaymentCardListLayoutBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // No parent is given, so the root's layout attributes get no LayoutParams from a container at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogQuickPaymentCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_dialog_quick_payment_card_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogQuickPaymentCardListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups go card_list_rv, close_iv, sure_tv; if both card_list_rv and sure_tv are missing,
      // only card_list_rv is reported, because the first break ends the block.
      id = R.id.card_list_rv;
      RecyclerView cardListRv = ViewBindings.findChildViewById(rootView, id);
      if (cardListRv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      RoundButton sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new BidDialogQuickPaymentCardListLayoutBinding((LinearLayout) rootView, cardListRv,
          closeIv, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
