/*
 * Binds the bid_foot_aution_details layout to a holder that exposes its LinearLayout root and one
 * ImageView. Callers can inflate the layout, and every inflate path ends in bind, or they can pass
 * an already inflated view straight to bind. Either way the result is a complete holder or an
 * exception, never a partly filled one.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidFootAutionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuctionDetailsImg;

  private BidFootAutionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuctionDetailsImg) {
    this.rootView = rootView;
    this.ivAuctionDetailsImg = ivAuctionDetailsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFootAutionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFootAutionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. If attachToParent is true, parent must not be null, or the addView
    // call below fails.
    View root = inflater.inflate(R.layout.bid_foot_aution_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFootAutionDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_auction_details_img;
      ImageView ivAuctionDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionDetailsImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even though
      // the ImageView lookup succeeded.
      return new BidFootAutionDetailsBinding((LinearLayout) rootView, ivAuctionDetailsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
