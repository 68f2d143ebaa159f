/*
 * Wraps the views of the bid_activity_auction_history_list layout in one object with a typed field
 * per view. Both inflate overloads build the view tree from that layout and pass it to bind. bind
 * looks up sixteen ids among the root's descendants in a fixed order and throws on the first one
 * it cannot find. Only when every lookup succeeds does bind call the private constructor, so a
 * returned binding never holds a null view, and getRoot hands back the top view as a LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityAuctionHistoryListBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot. bind casts the view it was given to
   * LinearLayout only after all lookups pass, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bidFilterLevel;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final TextImageView bidTvFilterLevel;

  @NonNull
  public final TextView bidTvFilterLevelCount;

  /**
   * Declared as plain View, so any view class that carries fake_status_bar satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivAuctionListBack;

  @NonNull
  public final LinearLayout llAuctionListBrand;

  @NonNull
  public final LinearLayout llAuctionListFilter;

  @NonNull
  public final ConstraintLayout llAuctionListStore;

  @NonNull
  public final LinearLayout llAuctionListTime;

  @NonNull
  public final RecyclerView rvAuctionList;

  @NonNull
  public final SmartRefreshLayout srlAuctionListRefresh;

  @NonNull
  public final TextView tvAuctionListBrand;

  @NonNull
  public final TextView tvAuctionListStore;

  @NonNull
  public final TextView tvAuctionListStoreCount;

  @NonNull
  public final TextView tvAuctionListTime;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null. Arguments are positional and five of them are TextViews, so swapping two of
   * those at the call in bind would still compile but bind the wrong views.
   */
  private BidActivityAuctionHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bidFilterLevel, @NonNull FrameLayout bidFragmentContainer,
      @NonNull TextImageView bidTvFilterLevel, @NonNull TextView bidTvFilterLevelCount,
      @NonNull View fakeStatusBar, @NonNull ImageView ivAuctionListBack,
      @NonNull LinearLayout llAuctionListBrand, @NonNull LinearLayout llAuctionListFilter,
      @NonNull ConstraintLayout llAuctionListStore, @NonNull LinearLayout llAuctionListTime,
      @NonNull RecyclerView rvAuctionList, @NonNull SmartRefreshLayout srlAuctionListRefresh,
      @NonNull TextView tvAuctionListBrand, @NonNull TextView tvAuctionListStore,
      @NonNull TextView tvAuctionListStoreCount, @NonNull TextView tvAuctionListTime) {
    this.rootView = rootView;
    this.bidFilterLevel = bidFilterLevel;
    this.bidFragmentContainer = bidFragmentContainer;
    this.bidTvFilterLevel = bidTvFilterLevel;
    this.bidTvFilterLevelCount = bidTvFilterLevelCount;
    this.fakeStatusBar = fakeStatusBar;
    this.ivAuctionListBack = ivAuctionListBack;
    this.llAuctionListBrand = llAuctionListBrand;
    this.llAuctionListFilter = llAuctionListFilter;
    this.llAuctionListStore = llAuctionListStore;
    this.llAuctionListTime = llAuctionListTime;
    this.rvAuctionList = rvAuctionList;
    this.srlAuctionListRefresh = srlAuctionListRefresh;
    this.tvAuctionListBrand = tvAuctionListBrand;
    this.tvAuctionListStore = tvAuctionListStore;
    this.tvAuctionListStoreCount = tvAuctionListStoreCount;
    this.tvAuctionListTime = tvAuctionListTime;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout through a covariant override, so
   * callers can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityAuctionHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityAuctionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params of the parent's type.
    // attachToRoot stays false because with true the inflater would return parent instead of the
    // inflated view that bind needs.
    View root = inflater.inflate(R.layout.bid_activity_auction_history_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so when a required id is missing the exception
    // leaves the inflated view already inside parent.
    return bind(root);
  }

  @NonNull
  public static BidActivityAuctionHistoryListBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // A labeled block, not a loop: each break skips the return and lands on the error code after
    // the block, where id still holds the value set just before the failed lookup.
    missingId: {
      id = R.id.bid_filter_level;
      // findChildViewById is generic, so the declared ConstraintLayout type becomes a cast at this
      // assignment. A view with this id of another class throws ClassCastException here instead of
      // being treated as missing.
      ConstraintLayout bidFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterLevel == null) {
        break missingId;
      }

      // The fixed order decides which id is reported. If bid_fragment_container and
      // rv_auction_list are both absent, the break two lines down fires first, and the later
      // lookups, rv_auction_list included, never run.
      id = R.id.bid_fragment_container;
      FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bid_tv_filter_level;
      TextImageView bidTvFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidTvFilterLevel == null) {
        break missingId;
      }

      id = R.id.bid_tv_filter_level_count;
      TextView bidTvFilterLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (bidTvFilterLevelCount == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_auction_list_back;
      ImageView ivAuctionListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionListBack == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_brand;
      LinearLayout llAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_filter;
      LinearLayout llAuctionListFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListFilter == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_store;
      ConstraintLayout llAuctionListStore = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListStore == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_time;
      LinearLayout llAuctionListTime = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListTime == null) {
        break missingId;
      }

      id = R.id.rv_auction_list;
      RecyclerView rvAuctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvAuctionList == null) {
        break missingId;
      }

      id = R.id.srl_auction_list_refresh;
      SmartRefreshLayout srlAuctionListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlAuctionListRefresh == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_brand;
      TextView tvAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_store;
      TextView tvAuctionListStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListStore == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_store_count;
      TextView tvAuctionListStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_time;
      TextView tvAuctionListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListTime == null) {
        break missingId;
      }

      return new BidActivityAuctionHistoryListBinding((LinearLayout) rootView, bidFilterLevel,
          bidFragmentContainer, bidTvFilterLevel, bidTvFilterLevelCount, fakeStatusBar,
          ivAuctionListBack, llAuctionListBrand, llAuctionListFilter, llAuctionListStore,
          llAuctionListTime, rvAuctionList, srlAuctionListRefresh, tvAuctionListBrand,
          tvAuctionListStore, tvAuctionListStoreCount, tvAuctionListTime);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
