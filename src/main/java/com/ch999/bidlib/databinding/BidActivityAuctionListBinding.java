/*
 * Gives typed access to the thirty-four identified views of the bid_activity_auction_list layout
 * plus its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing tree to bind. Both paths end in bind, which resolves every id in a
 * fixed order among the root's descendants and throws on the first one it cannot find. Only a
 * complete set reaches the private constructor, which stores each view in a final field, so a
 * binding is never partly filled and its references do not change afterward.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityAuctionListBinding implements ViewBinding {
  /**
   * Top view of the layout, and the same object getRoot returns. bind casts the view it receives
   * to RelativeLayout only once all thirty-four lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its id is looked up first, so when it is absent the error names auction_history even if other
   * ids are missing too.
   */
  @NonNull
  public final TextView auctionHistory;

  @NonNull
  public final ConstraintLayout bidFilterLevel;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final TextImageView bidTvFilterLevel;

  @NonNull
  public final TextView bidTvFilterLevelCount;

  @NonNull
  public final ImageView btnClearInput;

  @NonNull
  public final ConstraintLayout clAuctionTotal;

  @NonNull
  public final ConstraintLayout clCountDownLayout;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * Typed as TextView, so bind accepts a TextView or any subclass of it under input_search_text.
   */
  @NonNull
  public final TextView inputSearchText;

  @NonNull
  public final ImageView ivAuctionListBack;

  @NonNull
  public final ImageView ivAuctionListBackground;

  @NonNull
  public final LinearLayout llAuctionListBrand;

  @NonNull
  public final LinearLayout llAuctionListCountDown;

  @NonNull
  public final LinearLayout llAuctionListFilter;

  @NonNull
  public final LinearLayout llAuctionListSort;

  @NonNull
  public final ConstraintLayout llAuctionListStore;

  /**
   * LoadingLayout comes from an external library. The view under load_auction_list_loading must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingLayout loadAuctionListLoading;

  /**
   * A RelativeLayout like the root, but a separate descendant found by its own id; getRoot never
   * returns it.
   */
  @NonNull
  public final RelativeLayout rlAuctionListSearch;

  @NonNull
  public final RecyclerView rlvAuctionListRecycler;

  @NonNull
  public final SmartRefreshLayout srlAuctionListRefresh;

  @NonNull
  public final LinearLayout toolbarSearch;

  @NonNull
  public final TextView tvAuctionListBrand;

  /**
   * One of three fields typed with the bidbase RoundButton class. Each is looked up on its own, so
   * a layout that drops any one of them fails the whole bind.
   */
  @NonNull
  public final RoundButton tvAuctionListHour;

  @NonNull
  public final RoundButton tvAuctionListMinute;

  @NonNull
  public final TextView tvAuctionListName;

  @NonNull
  public final RoundButton tvAuctionListSec;

  @NonNull
  public final TextView tvAuctionListSort;

  @NonNull
  public final TextView tvAuctionListStore;

  @NonNull
  public final TextView tvAuctionListStoreCount;

  @NonNull
  public final TextView tvAuctionTotalNum;

  @NonNull
  public final TextView tvAuctionTotalPrice;

  /**
   * Plain View type, so any view class with this id is accepted. It is looked up last, so it is
   * reported only when the thirty-three ids before it were all found.
   */
  @NonNull
  public final View vAuctionListStatusBar;

  private BidActivityAuctionListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auctionHistory, @NonNull ConstraintLayout bidFilterLevel,
      @NonNull FrameLayout bidFragmentContainer, @NonNull TextImageView bidTvFilterLevel,
      @NonNull TextView bidTvFilterLevelCount, @NonNull ImageView btnClearInput,
      @NonNull ConstraintLayout clAuctionTotal, @NonNull ConstraintLayout clCountDownLayout,
      @NonNull TextView countdownTitle, @NonNull LinearLayout headLayout,
      @NonNull TextView inputSearchText, @NonNull ImageView ivAuctionListBack,
      @NonNull ImageView ivAuctionListBackground, @NonNull LinearLayout llAuctionListBrand,
      @NonNull LinearLayout llAuctionListCountDown, @NonNull LinearLayout llAuctionListFilter,
      @NonNull LinearLayout llAuctionListSort, @NonNull ConstraintLayout llAuctionListStore,
      @NonNull LoadingLayout loadAuctionListLoading, @NonNull RelativeLayout rlAuctionListSearch,
      @NonNull RecyclerView rlvAuctionListRecycler, @NonNull SmartRefreshLayout srlAuctionListRefresh,
      @NonNull LinearLayout toolbarSearch, @NonNull TextView tvAuctionListBrand,
      @NonNull RoundButton tvAuctionListHour, @NonNull RoundButton tvAuctionListMinute,
      @NonNull TextView tvAuctionListName, @NonNull RoundButton tvAuctionListSec,
      @NonNull TextView tvAuctionListSort, @NonNull TextView tvAuctionListStore,
      @NonNull TextView tvAuctionListStoreCount, @NonNull TextView tvAuctionTotalNum,
      @NonNull TextView tvAuctionTotalPrice, @NonNull View vAuctionListStatusBar) {
    this.rootView = rootView;
    this.auctionHistory = auctionHistory;
    this.bidFilterLevel = bidFilterLevel;
    this.bidFragmentContainer = bidFragmentContainer;
    this.bidTvFilterLevel = bidTvFilterLevel;
    this.bidTvFilterLevelCount = bidTvFilterLevelCount;
    this.btnClearInput = btnClearInput;
    this.clAuctionTotal = clAuctionTotal;
    this.clCountDownLayout = clCountDownLayout;
    this.countdownTitle = countdownTitle;
    this.headLayout = headLayout;
    this.inputSearchText = inputSearchText;
    this.ivAuctionListBack = ivAuctionListBack;
    this.ivAuctionListBackground = ivAuctionListBackground;
    this.llAuctionListBrand = llAuctionListBrand;
    this.llAuctionListCountDown = llAuctionListCountDown;
    this.llAuctionListFilter = llAuctionListFilter;
    this.llAuctionListSort = llAuctionListSort;
    this.llAuctionListStore = llAuctionListStore;
    this.loadAuctionListLoading = loadAuctionListLoading;
    this.rlAuctionListSearch = rlAuctionListSearch;
    this.rlvAuctionListRecycler = rlvAuctionListRecycler;
    this.srlAuctionListRefresh = srlAuctionListRefresh;
    this.toolbarSearch = toolbarSearch;
    this.tvAuctionListBrand = tvAuctionListBrand;
    this.tvAuctionListHour = tvAuctionListHour;
    this.tvAuctionListMinute = tvAuctionListMinute;
    this.tvAuctionListName = tvAuctionListName;
    this.tvAuctionListSec = tvAuctionListSec;
    this.tvAuctionListSort = tvAuctionListSort;
    this.tvAuctionListStore = tvAuctionListStore;
    this.tvAuctionListStoreCount = tvAuctionListStoreCount;
    this.tvAuctionTotalNum = tvAuctionTotalNum;
    this.tvAuctionTotalPrice = tvAuctionTotalPrice;
    this.vAuctionListStatusBar = vAuctionListStatusBar;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast to use RelativeLayout methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has nothing to build layout params from and the
    // root's layout attributes are not applied. Callers placing the view into a container should
    // pass that container instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can produce layout params that match it. attachToRoot
    // stays false because a true value would make the inflater return parent rather than the new
    // view that bind needs.
    View root = inflater.inflate(R.layout.bid_activity_auction_list, parent, false);
    // With attachToParent true, a null parent fails here, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so a missing id throws after the view is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Works on any tree, whether inflated here or elsewhere. It does no inflation and needs all
   * thirty-four ids plus a RelativeLayout root.
   */
  @NonNull
  public static BidActivityAuctionListBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Labeled block rather than a loop: a break skips past the return to the lines after the
    // block, with id still set to the lookup that failed.
    missingId: {
      id = R.id.auction_history;
      // findChildViewById is generic, so the declared TextView type turns into a cast here. A view
      // under auction_history that is not a TextView throws ClassCastException instead of counting
      // as missing.
      TextView auctionHistory = ViewBindings.findChildViewById(rootView, id);
      if (auctionHistory == null) {
        break missingId;
      }

      id = R.id.bid_filter_level;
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

      id = R.id.btn_clear_input;
      ImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.cl_auction_total;
      ConstraintLayout clAuctionTotal = ViewBindings.findChildViewById(rootView, id);
      if (clAuctionTotal == null) {
        break missingId;
      }

      id = R.id.cl_count_down_layout;
      ConstraintLayout clCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownLayout == null) {
        break missingId;
      }

      id = R.id.countdown_title;
      TextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.input_search_text;
      TextView inputSearchText = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchText == null) {
        break missingId;
      }

      id = R.id.iv_auction_list_back;
      ImageView ivAuctionListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionListBack == null) {
        break missingId;
      }

      id = R.id.iv_auction_list_background;
      ImageView ivAuctionListBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionListBackground == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_brand;
      LinearLayout llAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_count_down;
      LinearLayout llAuctionListCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListCountDown == null) {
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

      id = R.id.rl_auction_list_search;
      RelativeLayout rlAuctionListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlAuctionListSearch == null) {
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

      id = R.id.toolbar_search;
      LinearLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_brand;
      TextView tvAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_hour;
      RoundButton tvAuctionListHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListHour == null) {
        break missingId;
      }

      // The countdown lookups run hour, minute, name, then sec. If tv_auction_list_minute is
      // missing while tv_auction_list_hour is present, the break after this lookup fires and
      // tv_auction_list_sec is never searched.
      id = R.id.tv_auction_list_minute;
      RoundButton tvAuctionListMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListMinute == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_name;
      TextView tvAuctionListName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListName == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_sec;
      RoundButton tvAuctionListSec = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListSec == null) {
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

      id = R.id.tv_auction_total_num;
      TextView tvAuctionTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_auction_total_price;
      TextView tvAuctionTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_auction_list_status_bar;
      View vAuctionListStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vAuctionListStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast is the first check
      // applied to rootView itself, so a tree with a different root type fails here with
      // ClassCastException.
      return new BidActivityAuctionListBinding((RelativeLayout) rootView, auctionHistory,
          bidFilterLevel, bidFragmentContainer, bidTvFilterLevel, bidTvFilterLevelCount,
          btnClearInput, clAuctionTotal, clCountDownLayout, countdownTitle, headLayout,
          inputSearchText, ivAuctionListBack, ivAuctionListBackground, llAuctionListBrand,
          llAuctionListCountDown, llAuctionListFilter, llAuctionListSort, llAuctionListStore,
          loadAuctionListLoading, rlAuctionListSearch, rlvAuctionListRecycler,
          srlAuctionListRefresh, toolbarSearch, tvAuctionListBrand, tvAuctionListHour,
          tvAuctionListMinute, tvAuctionListName, tvAuctionListSec, tvAuctionListSort,
          tvAuctionListStore, tvAuctionListStoreCount, tvAuctionTotalNum, tvAuctionTotalPrice,
          vAuctionListStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message gives
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For a tree lacking tv_auction_total_price, the message is the fixed prefix followed by the
    // package name and id/tv_auction_total_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
