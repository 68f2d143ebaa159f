/*
 * Binds the home auction item layout, rooted in a RelativeLayout, to its title and description
 * texts, a more label, a next arrow image and two rounded images. Either inflate overload produces
 * the view and passes it to bind. bind resolves six children by id in order and builds a holder,
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.gcssloop.widget.RCImageView;

public final class BidItemHomeAuctionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the AppCompat subtype. The view with this id in the layout must be that class or a
   * subclass; otherwise the generic assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AppCompatImageView imageNext;

  /**
   * The two RCImageView fields differ only by their 1 and 2 id suffix, and bind looks up 1 before
   * 2.
   */
  @NonNull
  public final RCImageView ivBidHomeAuction1;

  @NonNull
  public final RCImageView ivBidHomeAuction2;

  /**
   * Like imageNext, this must be an AppCompatTextView or subclass in the layout for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView textItemMore;

  @NonNull
  public final TextView titleDesTv;

  @NonNull
  public final TextView tvBidHomeAuctionTitle;

  private BidItemHomeAuctionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageNext, @NonNull RCImageView ivBidHomeAuction1,
      @NonNull RCImageView ivBidHomeAuction2, @NonNull AppCompatTextView textItemMore,
      @NonNull TextView titleDesTv, @NonNull TextView tvBidHomeAuctionTitle) {
    this.rootView = rootView;
    this.imageNext = imageNext;
    this.ivBidHomeAuction1 = ivBidHomeAuction1;
    this.ivBidHomeAuction2 = ivBidHomeAuction2;
    this.textItemMore = textItemMore;
    this.titleDesTv = titleDesTv;
    this.tvBidHomeAuctionTitle = tvBidHomeAuctionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeAuctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeAuctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to the parent only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.bid_item_home_auction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeAuctionViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if only title_des_tv is missing, image_next, both images and text_itemMore pass, id
    // ends as R.id.title_des_tv, and the title lookup never runs.
    missingId: {
      id = R.id.image_next;
      AppCompatImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_auction1;
      RCImageView ivBidHomeAuction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeAuction1 == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_auction2;
      RCImageView ivBidHomeAuction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeAuction2 == null) {
        break missingId;
      }

      id = R.id.text_itemMore;
      AppCompatTextView textItemMore = ViewBindings.findChildViewById(rootView, id);
      if (textItemMore == null) {
        break missingId;
      }

      id = R.id.title_des_tv;
      TextView titleDesTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDesTv == null) {
        break missingId;
      }

      id = R.id.tv_bid_home_auction_title;
      TextView tvBidHomeAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidHomeAuctionTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, so a wrong root type is reported only after all
      // six children were found.
      return new BidItemHomeAuctionViewBinding((RelativeLayout) rootView, imageNext, ivBidHomeAuction1,
          ivBidHomeAuction2, textItemMore, titleDesTv, tvBidHomeAuctionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
