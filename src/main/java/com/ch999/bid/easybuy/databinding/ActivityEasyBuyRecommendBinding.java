/*
 * Binds the views of the activity_easy_buy_recommend layout to typed, non-null fields, so callers
 * reach them without their own id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each required child by id, stops at the first one absent, and only then
 * runs the private constructor. Since construction goes only through bind, every field is set once
 * and is never null for the object's life.
 */
package com.ch999.bid.easybuy.databinding;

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

import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidbase.view.TextImageView;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot to reach this layout's
 * content.
 */
public final class ActivityEasyBuyRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the single view that bind found for one child id of the layout.
   */
  @NonNull
  public final ConstraintLayout bidFilterLevel;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final TextImageView bidTvFilterLevel;

  @NonNull
  public final TextView bidTvFilterLevelCount;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAuctionListBrand;

  @NonNull
  public final LinearLayout llAuctionListFilter;

  @NonNull
  public final LinearLayout llAuctionListSort;

  @NonNull
  public final ConstraintLayout llAuctionListStore;

  @NonNull
  public final LoadingLayout loadAuctionListLoading;

  @NonNull
  public final View mainBg;

  @NonNull
  public final RecyclerView rlvAuctionListRecycler;

  @NonNull
  public final SmartRefreshLayout srlAuctionListRefresh;

  @NonNull
  public final RoundButton textOnSaleMachines;

  @NonNull
  public final RoundButton textOnSoldMachines;

  @NonNull
  public final TextView tvAuctionListBrand;

  @NonNull
  public final TextView tvAuctionListSort;

  @NonNull
  public final TextView tvAuctionListStore;

  @NonNull
  public final TextView tvAuctionListStoreCount;

  /**
   * Private, so that only bind can build an instance, after all lookups succeed; it only stores
   * its arguments.
   */
  private ActivityEasyBuyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidFilterLevel, @NonNull FrameLayout bidFragmentContainer,
      @NonNull TextImageView bidTvFilterLevel, @NonNull TextView bidTvFilterLevelCount,
      @NonNull View fakeStatusBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAuctionListBrand, @NonNull LinearLayout llAuctionListFilter,
      @NonNull LinearLayout llAuctionListSort, @NonNull ConstraintLayout llAuctionListStore,
      @NonNull LoadingLayout loadAuctionListLoading, @NonNull View mainBg,
      @NonNull RecyclerView rlvAuctionListRecycler,
      @NonNull SmartRefreshLayout srlAuctionListRefresh, @NonNull RoundButton textOnSaleMachines,
      @NonNull RoundButton textOnSoldMachines, @NonNull TextView tvAuctionListBrand,
      @NonNull TextView tvAuctionListSort, @NonNull TextView tvAuctionListStore,
      @NonNull TextView tvAuctionListStoreCount) {
    this.rootView = rootView;
    this.bidFilterLevel = bidFilterLevel;
    this.bidFragmentContainer = bidFragmentContainer;
    this.bidTvFilterLevel = bidTvFilterLevel;
    this.bidTvFilterLevelCount = bidTvFilterLevelCount;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.llAuctionListBrand = llAuctionListBrand;
    this.llAuctionListFilter = llAuctionListFilter;
    this.llAuctionListSort = llAuctionListSort;
    this.llAuctionListStore = llAuctionListStore;
    this.loadAuctionListLoading = loadAuctionListLoading;
    this.mainBg = mainBg;
    this.rlvAuctionListRecycler = rlvAuctionListRecycler;
    this.srlAuctionListRefresh = srlAuctionListRefresh;
    this.textOnSaleMachines = textOnSaleMachines;
    this.textOnSoldMachines = textOnSoldMachines;
    this.tvAuctionListBrand = tvAuctionListBrand;
    this.tvAuctionListSort = tvAuctionListSort;
    this.tvAuctionListStore = tvAuctionListStore;
    this.tvAuctionListStoreCount = tvAuctionListStoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityEasyBuyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a parent and is left
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyBuyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent generate the root's
    // layout params, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_easy_buy_recommend, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyBuyRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every path through this labelled block either returns or breaks, so the code after it runs
    // only after a break, with id holding the lookup that failed.
    missingId: {
      id = R.id.bid_filter_level;
      // findChildViewById is generic, so the cast to each field's type happens on assignment. A
      // view of another type under this id throws ClassCastException rather than taking the
      // missing-view path.
      ConstraintLayout bidFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterLevel == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_auction_list_sort;
      LinearLayout llAuctionListSort = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListSort == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_store;
      ConstraintLayout llAuctionListStore = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListStore == null) {
        break missingId;
      }

      id = R.id.load_auction_list_loading;
      LoadingLayout loadAuctionListLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadAuctionListLoading == null) {
        break missingId;
      }

      // The lookup order fixes which id the error reports: if both iv_back and main_bg were
      // absent, the message would name iv_back.
      id = R.id.main_bg;
      View mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.rlv_auction_list_recycler;
      RecyclerView rlvAuctionListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlvAuctionListRecycler == null) {
        break missingId;
      }

      id = R.id.srl_auction_list_refresh;
      SmartRefreshLayout srlAuctionListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlAuctionListRefresh == null) {
        break missingId;
      }

      id = R.id.textOnSaleMachines;
      RoundButton textOnSaleMachines = ViewBindings.findChildViewById(rootView, id);
      if (textOnSaleMachines == null) {
        break missingId;
      }

      id = R.id.textOnSoldMachines;
      RoundButton textOnSoldMachines = ViewBindings.findChildViewById(rootView, id);
      if (textOnSoldMachines == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_brand;
      TextView tvAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_sort;
      TextView tvAuctionListSort = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListSort == null) {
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

      // Reached only when all twenty lookups have succeeded. The cast requires rootView itself to
      // be a ConstraintLayout.
      return new ActivityEasyBuyRecommendBinding((ConstraintLayout) rootView, bidFilterLevel,
          bidFragmentContainer, bidTvFilterLevel, bidTvFilterLevelCount, fakeStatusBar, ivBack,
          llAuctionListBrand, llAuctionListFilter, llAuctionListSort, llAuctionListStore,
          loadAuctionListLoading, mainBg, rlvAuctionListRecycler, srlAuctionListRefresh,
          textOnSaleMachines, textOnSoldMachines, tvAuctionListBrand, tvAuctionListSort,
          tvAuctionListStore, tvAuctionListStoreCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure surface where the binding is created, instead of later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
