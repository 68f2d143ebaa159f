/*
 * Binds the bid_fragment_auction_hall_new layout to a holder for its LinearLayout root and five
 * children: a plain View, an AppCompatImageView, a SlidingTabLayout, a TextView and a ViewPager.
 * Both inflate overloads inflate the layout and then delegate to bind. The private constructor
 * sets each final field once, so a holder can only come from bind after all five lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ch999.bidlib.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class BidFragmentAuctionHallNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final AppCompatImageView ivBidHomeQuery;

  @NonNull
  public final SlidingTabLayout tbAuctionHallTab;

  @NonNull
  public final TextView tvActionHallHistory;

  @NonNull
  public final ViewPager vpAuctionHallViewpager;

  /**
   * bind is the only caller shown, and it passes only non-null views, which is why there are no
   * null checks here.
   */
  private BidFragmentAuctionHallNewBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatusBar, @NonNull AppCompatImageView ivBidHomeQuery,
      @NonNull SlidingTabLayout tbAuctionHallTab, @NonNull TextView tvActionHallHistory,
      @NonNull ViewPager vpAuctionHallViewpager) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBidHomeQuery = ivBidHomeQuery;
    this.tbAuctionHallTab = tbAuctionHallTab;
    this.tvActionHallHistory = tvActionHallHistory;
    this.vpAuctionHallViewpager = vpAuctionHallViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentAuctionHallNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentAuctionHallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_fragment_auction_hall_new, parent, false);
    // When attachToParent is true, parent must be non-null. Because the view is added before bind,
    // a binding failure still leaves the view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentAuctionHallNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The five lookups run in field order. For example, if only tv_action_hall_history is absent,
    // the first three lookups succeed, id is set to its ID, the null check breaks, and the
    // ViewPager lookup never runs.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_query;
      AppCompatImageView ivBidHomeQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeQuery == null) {
        break missingId;
      }

      id = R.id.tb_auction_hall_tab;
      SlidingTabLayout tbAuctionHallTab = ViewBindings.findChildViewById(rootView, id);
      if (tbAuctionHallTab == null) {
        break missingId;
      }

      id = R.id.tv_action_hall_history;
      TextView tvActionHallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHallHistory == null) {
        break missingId;
      }

      id = R.id.vp_auction_hall_viewpager;
      ViewPager vpAuctionHallViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpAuctionHallViewpager == null) {
        break missingId;
      }

      return new BidFragmentAuctionHallNewBinding((LinearLayout) rootView, fakeStatusBar,
          ivBidHomeQuery, tbAuctionHallTab, tvActionHallHistory, vpAuctionHallViewpager);
    }
    // If tv_action_hall_history is missing, the message is "Missing required view with ID: "
    // followed by a resource name ending in id/tv_action_hall_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
